package com.evvolia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evvolia.config.CameraConfig;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;

/** The test run's one client, whose creation loads the mod, driven as the game drives it. */
final class Game {
  static final class_310 CLIENT = new class_310();
  static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("simplecamera.json");

  /** A player at the origin of an empty world, back view, no freecam, and a first start's config. */
  static class_310 start() throws Exception {
    SimpleCameraClient.FREECAM.stop();
    CLIENT.method_1507(null);
    CLIENT.field_1687 = new class_1922();
    CLIENT.field_1724 = new class_1309();
    CLIENT.thirdPerson = true;
    CLIENT.frontView = false;
    class_304.ALL.forEach(binding -> {
      while (binding.method_1436()) {
        // Drops presses that an earlier test left uncounted.
      }
    });
    Files.deleteIfExists(CONFIG_FILE);
    restart();
    return CLIENT;
  }

  /** Drops the loaded config, so that the next CameraConfig.get() reads the file as a new start does. */
  static void restart() throws ReflectiveOperationException {
    Field instance = CameraConfig.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  static void key(int key) {
    hold(key, 1);
  }

  static void hold(int key, int ticks) {
    CLIENT.press(key);
    for (int i = 0; i < ticks; i++) {
      CLIENT.tick();
    }
    CLIENT.release(key);
  }

  static void click(String label) {
    class_339 widget = CLIENT.field_1755.widget(label);
    CLIENT.field_1755.click(widget.x + 1, widget.y + 1);
  }

  static void assertCamera(double x, double y, double z) {
    CLIENT.frame(1.0f);
    class_243 pos = CLIENT.field_1773.method_19418().method_19326();
    assertEquals(x, pos.field_1352, 1e-6, "x");
    assertEquals(y, pos.field_1351, 1e-6, "y");
    assertEquals(z, pos.field_1350, 1e-6, "z");
  }
}
