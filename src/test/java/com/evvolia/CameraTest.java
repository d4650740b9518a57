/*
 * Checks where the camera lands each frame as CameraConfig fields change, and reads it back
 * through Game.assertCamera. Game.start resets the player to the origin facing +Z, with the eye at
 * y 1.62, and restores the default config. The placing reads the shared config live, so a field
 * set mid-test shows at the next frame.
 */
package com.evvolia;

import static com.evvolia.Game.assertCamera;
import static com.evvolia.Game.click;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evvolia.config.CameraConfig;
import com.evvolia.gui.SimpleCameraConfigScreen;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class CameraTest {
  @Test
  void loadingRegistersTheFiveKeysOnce() {
    List<class_304> keys = class_304.ALL.stream().filter(key -> key.category.equals("key.categories.simplecamera")).toList();
    // Comparing the whole list catches a missing, extra or reordered key, such as a second
    // registration.
    assertEquals(List.of(GLFW.GLFW_KEY_K, GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_BACKSPACE, GLFW.GLFW_KEY_RIGHT_BRACKET,
        GLFW.GLFW_KEY_LEFT_BRACKET), keys.stream().map(key -> key.code).toList());
    assertEquals("key.simplecamera.toggle_freecam", keys.get(0).translationKey);
  }

  @Test
  void thirdPersonCameraIsPlacedByDistanceHeightAndSide() throws Exception {
    class_310 client = Game.start();
    CameraConfig config = CameraConfig.get();
    config.distance = 10;
    assertCamera(0, 1.62, -10);
    config.height = 1;
    config.sideOffset = 2;
    // A positive side offset moves the camera to -X, the right hand when facing +Z.
    assertCamera(-2, 2.62, -10);

    config.enabled = false;
    // Disabled ignores distance 10 and falls back to 4 behind.
    assertCamera(0, 1.62, -4);
    config.enabled = true;
    client.thirdPerson = false;
    assertCamera(0, 1.62, 0);
  }

  @Test
  void collisionWalkStopsBeforeTheFirstSolidBlock() throws Exception {
    class_310 client = Game.start();
    CameraConfig config = CameraConfig.get();
    config.distance = 10;
    // The block's face is 4.1 from the eye: the 0.2 steps reach 4.2 inside it and stop at 4.0.
    client.field_1724.method_5814(0, 0, 0.1);
    client.field_1687.solidBlocks.add(new class_2338(0, 1, -5));
    // -3.9 is the eye's z of 0.1 minus the 4.0 walked.
    assertCamera(0, 1.62, -3.9);
    config.distance = 0;
    assertCamera(0, 1.62, 0.1);
  }

  @Test
  void frontViewIsPlacedOnlyWhenApplyToFrontView() throws Exception {
    class_310 client = Game.start();
    client.frontView = true;
    CameraConfig config = CameraConfig.get();
    config.distance = 10;
    config.applyToFrontView = false;
    // Unapplied, front view stays at the default 4 in front.
    assertCamera(0, 1.62, 4);
    config.applyToFrontView = true;
    assertCamera(0, 1.62, 10);
  }

  @Test
  void lockKeepsTheCameraOffsetAndAnglesEvenWhenDisabled() throws Exception {
    class_310 client = Game.start();
    CameraConfig config = CameraConfig.get();
    config.distance = 6;
    // Places the camera 6 behind before locking, which gives the lock its offset.
    client.frame(1.0f);
    client.method_1507(new SimpleCameraConfigScreen(null));
    click("Lock camera");
    client.method_1507(null);

    config.enabled = false;
    client.field_1724.method_5814(10, 0, 0);
    client.field_1724.yaw = 90;
    client.tick();
    assertCamera(10, 1.62, -6);
    assertEquals(0, client.field_1773.method_19418().method_19330());

    client.method_1507(new SimpleCameraConfigScreen(null));
    click("Lock camera");
    // Unlocked and disabled, the camera sits 4 behind a player at x 10 facing -X, so x is 14.
    assertCamera(14, 1.62, 0);
  }
}
