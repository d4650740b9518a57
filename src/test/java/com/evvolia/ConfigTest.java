/*
 * Drives SimpleCameraConfigScreen by clicking its widgets. It then checks the live CameraConfig,
 * the text a frame draws, and what a fresh CameraConfig.get() reads back after Game.restart. Drawn
 * text is matched as "text @ x,y #color" strings, so these tests also pin layout and colors.
 * Game.start deletes the config file, so each test begins from the defaults.
 */
package com.evvolia;

import static com.evvolia.Game.CONFIG_FILE;
import static com.evvolia.Game.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvolia.config.CameraConfig;
import com.evvolia.gui.SimpleCameraConfigScreen;
import com.terraformersmc.modmenu.gui.ModsScreen;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class ConfigTest {
  @Test
  void screenSlidersAndCheckboxesEditTheConfigAndDoneSavesIt() throws Exception {
    class_310 client = Game.start();
    class_437 parent = new ModsScreen();
    client.method_1507(new SimpleCameraConfigScreen(parent));
    class_339 slider = client.field_1755.widget("Distance");
    // The 4-pixel insets mark off the inner span; clicking halfway across it gives the 20.5
    // checked below.
    client.field_1755.click(slider.x + 4 + 0.5 * (slider.width - 8), slider.y + 1);
    slider = client.field_1755.widget("Height");
    // Clicking at the left inset sets the minimum, -10.0.
    client.field_1755.click(slider.x + 4, slider.y + 1);
    click("Enabled");
    // Both start true on a fresh config, so one click each leaves them false.
    click("Apply to front view");
    List<String> drawn = client.frame(1.0f).drawn;
    assertTrue(drawn.containsAll(List.of("Simple Camera @ 161,17 #FFFFFF",
        "Distance: 20.5 @ 158,43 #FFFFFF", "Height: -10.0 @ 161,67 #FFFFFF", "Enabled [ ] @ 114,119 #FFFFFF")), drawn::toString);
    CameraConfig config = CameraConfig.get();
    assertEquals(20.5, config.distance);
    assertFalse(config.enabled || config.applyToFrontView);

    click("Done");
    assertSame(parent, client.field_1755);
    Game.restart();
    // Reading the height back after a restart proves that Done wrote the file.
    assertEquals(-10.0, CameraConfig.get().height);
  }

  @Test
  void enterFreecamAndResetButtonsSaveAndAct() throws Exception {
    class_310 client = Game.start();
    CameraConfig config = CameraConfig.get();
    config.capturePending(7, 1, 2);
    client.method_1507(new SimpleCameraConfigScreen(null));
    click("Reset");
    assertFalse(config.hasPending);
    // Reset clears the pending capture and puts distance back to its default of 4.0.
    assertEquals(4.0, config.distance);
    List<String> drawn = client.frame(1.0f).drawn;
    assertTrue(drawn.contains("No pending freecam position @ 119,217 #AAAAAA"), drawn::toString);

    config.sideOffset = 3;
    click("Enter freecam");
    assertNull(client.field_1755);
    assertTrue(SimpleCameraClient.FREECAM.isActive());
    Game.restart();
    // The new start reads 3.0, which shows that Enter freecam saved before it closed the screen.
    assertEquals(3.0, CameraConfig.get().sideOffset);
  }

  @Test
  void modMenuOpensTheScreenOverItsOwnAndDoneReturnsThere() throws Exception {
    class_310 client = Game.start();
    ModsScreen modMenu = new ModsScreen();
    client.method_1507(modMenu);
    // openConfig goes through the modmenu entrypoint, whose factory gets the mods screen as its
    // parent.
    modMenu.openConfig();
    assertTrue(client.field_1755 instanceof SimpleCameraConfigScreen);
    click("Done");
    assertSame(modMenu, client.field_1755);
  }

  @Test
  void configIsSavedAsPrettyJsonWithoutSessionStateAndReadAtTheNextStart() throws Exception {
    Game.start();
    CameraConfig config = CameraConfig.get();
    config.distance = 7;
    config.save();
    String saved = Files.readString(CONFIG_FILE);
    assertTrue(saved.contains("\n  \"distance\": 7.0,"), saved);
    // Lock and pending state belong to the session and must not reach the file.
    assertFalse(saved.contains("lock") || saved.contains("pending"), saved);
    Game.restart();
    assertEquals(7.0, CameraConfig.get().distance);
  }

  @Test
  void missingEmptyOrMalformedConfigFileGivesTheDefaults() throws Exception {
    Game.start();
    assertEquals(4.0, CameraConfig.get().distance);
    // No file, an empty file and a lone brace must each fall back to the defaults rather than
    // fail.
    Files.writeString(CONFIG_FILE, "");
    Game.restart();
    assertEquals(4.0, CameraConfig.get().distance);
    assertTrue(CameraConfig.get().enabled);
    Files.writeString(CONFIG_FILE, "{");
    Game.restart();
    assertEquals(4.0, CameraConfig.get().distance);
  }
}
