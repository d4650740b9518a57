/*
 * Exercises the shared FreecamManager through keys. Game.key and Game.hold press a key, run that
 * many client ticks and then release it, so toggles and movement happen on ticks. The tests check
 * the camera's position, the angle read from method_19330, the pinned player, the HUD text and the
 * capture that Enter hands to the config screen.
 */
package com.evvolia;

import static com.evvolia.Game.assertCamera;
import static com.evvolia.Game.click;
import static com.evvolia.Game.hold;
import static com.evvolia.Game.key;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evvolia.camera.FreecamManager;
import com.evvolia.config.CameraConfig;
import com.evvolia.gui.SimpleCameraConfigScreen;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class FreecamTest {
  private static final FreecamManager FREECAM = SimpleCameraClient.FREECAM;

  /** Starts freecam from the back-view camera at (0, 1.62, -4). */
  private static class_310 startFreecam() throws Exception {
    class_310 client = Game.start();
    // The frame places the back-view camera first, so freecam starts from (0, 1.62, -4) rather
    // than from the eye.
    client.frame(1.0f);
    key(GLFW.GLFW_KEY_K);
    assertTrue(FREECAM.isActive());
    return client;
  }

  @Test
  void freecamFliesAlongThePlayersTurnWhileThePlayerIsPinned() throws Exception {
    class_310 client = startFreecam();
    client.thirdPerson = false;
    client.field_1724.yaw = 30;
    client.field_1724.velocity = new class_243(1, 0, 0);
    hold(GLFW.GLFW_KEY_W, 2);
    // At speed 1.00, two ticks move 0.7 along yaw 30, whose direction is (-sin 30, 0, cos 30), so
    // x = 0.7 * -0.5 = -0.35.
    assertCamera(-0.35, 1.62, -4 + 0.7 * Math.cos(Math.toRadians(30)));
    assertEquals(30, client.field_1773.method_19418().method_19330(), 1e-4);
    // Compared through the two-decimal toString: the player stays at the origin, and its (1, 0, 0)
    // velocity is zeroed.
    assertEquals(class_243.field_1353.toString(), client.field_1724.pos.toString());
    assertEquals(class_243.field_1353.toString(), client.field_1724.velocity.toString());

    key(GLFW.GLFW_KEY_K);
    assertFalse(FREECAM.isActive());
    assertCamera(0, 1.62, 0);
  }

  @Test
  void freecamRefusesToStartUnderAScreenPausesUnderOneAndEndsWithThePlayer() throws Exception {
    class_310 client = startFreecam();
    client.method_1507(new SimpleCameraConfigScreen(null));
    hold(GLFW.GLFW_KEY_W, 2);
    // Under a screen, the held W moves nothing.
    assertCamera(0, 1.62, -4);
    key(GLFW.GLFW_KEY_K);
    // The two presses must end with freecam off, so a press under a screen cannot start it.
    key(GLFW.GLFW_KEY_K);
    assertFalse(FREECAM.isActive());

    client.method_1507(null);
    key(GLFW.GLFW_KEY_K);
    client.field_1724 = null;
    client.tick();
    assertFalse(FREECAM.isActive());
  }

  @Test
  void blendTakesTheShortWayRound() throws Exception {
    class_310 client = Game.start();
    client.field_1724.yaw = 170;
    client.frame(1.0f);
    key(GLFW.GLFW_KEY_K);
    client.field_1724.yaw = -170;
    client.tick();
    client.frame(0.5f);
    // From 170 to -170 the short way crosses 180, so the half frame gives 180; the long way would
    // give 0.
    assertEquals(180, client.field_1773.method_19418().method_19330(), 1e-4);
  }

  @Test
  void speedKeysStepByAQuarterWithinBoundsEvenUnderAScreen() throws Exception {
    class_310 client = startFreecam();
    client.method_1507(new SimpleCameraConfigScreen(null));
    CameraConfig config = CameraConfig.get();
    key(GLFW.GLFW_KEY_RIGHT_BRACKET);
    assertEquals(1.25, config.freecamSpeed);
    config.freecamSpeed = 9.9;
    key(GLFW.GLFW_KEY_RIGHT_BRACKET);
    // 9.9 + 0.25 is capped at 10.0.
    assertEquals(10.0, config.freecamSpeed);
    config.freecamSpeed = 0.3;
    key(GLFW.GLFW_KEY_LEFT_BRACKET);
    // 0.3 - 0.25 = 0.05 is raised to the floor of 0.1.
    assertEquals(0.1, config.freecamSpeed);
  }

  @Test
  void hudShowsTheLabelAndSpeedOnlyInFreecam() throws Exception {
    class_310 client = startFreecam();
    // Only these two lines are drawn, in this order, with the speed shown to two decimals.
    assertEquals(List.of("Freecam @ 179,260 #FFFFFF", "Speed: 1.00 @ 167,248 #AAAAAA"), client.frame(1.0f).drawn);
    key(GLFW.GLFW_KEY_K);
    assertEquals(List.of(), client.frame(1.0f).drawn);
  }

  @Test
  void enterCapturesThePositionForTheScreensApplyAndBackspaceDropsIt() throws Exception {
    class_310 client = startFreecam();
    hold(GLFW.GLFW_KEY_D, 1);
    // Facing +Z, the right hand is -X.
    assertCamera(-0.35, 1.62, -4);
    key(GLFW.GLFW_KEY_ENTER);
    assertFalse(FREECAM.isActive());
    assertInstanceOf(SimpleCameraConfigScreen.class, client.field_1755);
    double distance = Math.hypot(0.35, 4);
    // The offset from the eye, (-0.35, 0, -4), gives hypot(0.35, 4) ≈ 4.0153.
    assertTrue(client.frame(1.0f).drawn.stream().anyMatch(text -> text.startsWith("Pending: distance 4.015")), "pending line");
    click("Apply");
    CameraConfig config = CameraConfig.get();
    assertEquals(distance, config.distance, 1e-9);
    // The -X offset is stored as a side offset of +0.35, the same sign rule as in CameraTest.
    assertEquals(0.35, config.sideOffset, 1e-9);
    Game.restart();
    assertEquals(distance, CameraConfig.get().distance, 1e-9);

    // This runs Game.start, which wipes the file and returns the same CLIENT, so client stays
    // valid.
    startFreecam();
    key(GLFW.GLFW_KEY_BACKSPACE);
    assertFalse(FREECAM.isActive());
    assertFalse(CameraConfig.get().hasPending);
    assertNull(client.field_1755);
  }
}
