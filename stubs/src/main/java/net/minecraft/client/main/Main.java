package net.minecraft.client.main;

import com.terraformersmc.modmenu.gui.ModsScreen;

import java.io.IOException;
import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game's main class: it starts the client, which loads the mods, and plays one
 * short session in an empty world, printing what comes back.
 */
public class Main {
  /**
   * Ignores args, which the game's main parses for launch options, and plays one fixed scripted
   * session instead of running the game loop.
   */
  public static void main(String[] args) throws IOException {
    class_310 client = new class_310();
    client.field_1687 = new class_1922();
    client.field_1724 = new class_1309();
    client.thirdPerson = true;

    client.tick();
    client.frame(1.0f);
    System.out.println("Third-person camera at " + client.field_1773.method_19418().method_19326());

    client.press(GLFW.GLFW_KEY_K);
    client.tick();
    client.press(GLFW.GLFW_KEY_W);
    for (int i = 0; i < 4; i++) {
      client.tick();
    }
    client.release(GLFW.GLFW_KEY_W);
    client.press(GLFW.GLFW_KEY_RIGHT_BRACKET);
    client.tick();
    System.out.println("After K, W for 4 ticks and ]:");
    client.frame(1.0f).drawn.forEach(text -> System.out.println("  HUD " + text));
    System.out.println("  freecam camera at " + client.field_1773.method_19418().method_19326());

    client.press(GLFW.GLFW_KEY_ENTER);
    client.tick();
    System.out.println("After Enter, " + client.field_1755.getClass().getSimpleName() + ":");
    client.frame(1.0f).drawn.forEach(text -> System.out.println("  " + text));
    click(client, "Apply");
    click(client, "Done");
    System.out.println("After Apply and Done, the screen is " + client.field_1755 + " and the saved config:");
    System.out.println(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("simplecamera.json")));

    ModsScreen modMenu = new ModsScreen();
    client.method_1507(modMenu);
    modMenu.openConfig();
    System.out.println("From Mod Menu: " + client.field_1755.getClass().getSimpleName());
    click(client, "Done");
    System.out.println("After Done: " + client.field_1755.getClass().getSimpleName());
  }

  private static void click(class_310 client, String label) {
    class_437 screen = client.field_1755;
    class_339 widget = screen.widget(label);
    screen.click(widget.x + 1, widget.y + 1);
  }
}
