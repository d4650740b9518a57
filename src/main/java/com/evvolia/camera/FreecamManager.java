/*
 * Tracks a free-flying camera kept apart from the player. start copies the current camera pose and
 * records the player's position. While the session is active, each tick pins the player there,
 * takes the player's yaw and pitch as the camera's, and moves the camera from the raw W, A, S, D,
 * Space and Left Shift key states. Copies from the previous tick let the getInterpolated methods
 * blend between ticks when rendering. stop only clears the flag, so the last position and angles
 * stay readable until the next start.
 */
package com.evvolia.camera;

import com.evvolia.config.CameraConfig;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_4184;
import org.lwjgl.glfw.GLFW;

public class FreecamManager {
  private boolean active = false;

  private class_243 position = class_243.field_1353;
  private class_243 prevPosition = class_243.field_1353;
  private float yaw;
  private float pitch;
  private float prevYaw;
  private float prevPitch;

  /**
   * Player position recorded at start; every tick puts the player back here.
   */
  private class_243 frozenPos = class_243.field_1353;
  private float frozenYaw;
  private float frozenPitch;

  public boolean isActive() {
    return active;
  }

  public void start(class_310 client) {
    if (client.field_1724 == null) {
      return;
    }
    active = true;

    class_4184 camera = client.field_1773.method_19418();
    position = camera.method_19326();
    // Prev and current values start out equal, so the first interpolated frame does not blend from
    // an older pose.
    prevPosition = position;
    yaw = camera.method_19330();
    pitch = camera.method_19329();
    prevYaw = yaw;
    prevPitch = pitch;

    frozenPos = client.field_1724.method_19538();
    frozenYaw = client.field_1724.method_36454();
    frozenPitch = client.field_1724.method_36455();
  }

  public void stop() {
    active = false;
  }

  public class_243 getPosition() {
    return position;
  }

  public float getYaw() {
    return yaw;
  }

  public float getPitch() {
    return pitch;
  }

  /**
   * A tickDelta from 0 to 1 blends from the previous tick's position toward the current one.
   */
  public class_243 getInterpolatedPosition(float tickDelta) {
    return prevPosition.method_35590(position, tickDelta);
  }

  public float getInterpolatedYaw(float tickDelta) {
    return lerpAngle(tickDelta, prevYaw, yaw);
  }

  public float getInterpolatedPitch(float tickDelta) {
    return lerpAngle(tickDelta, prevPitch, pitch);
  }

  public void tick(class_310 client) {
    if (!active || client.field_1724 == null) {
      return;
    }

    // Current values shift into prev before being updated, so interpolation always spans exactly
    // the last tick.
    prevPosition = position;
    prevYaw = yaw;
    prevPitch = pitch;

    // Read before pinning, so a turn of the player since the last tick turns the camera.
    yaw = client.field_1724.method_36454();
    pitch = client.field_1724.method_36455();
    frozenYaw = yaw;
    frozenPitch = pitch;

    // Keep the player body frozen in place while the camera moves freely
    client.field_1724.method_5814(frozenPos.field_1352, frozenPos.field_1351, frozenPos.field_1350);
    client.field_1724.method_36456(frozenYaw);
    client.field_1724.method_36457(frozenPitch);
    client.field_1724.method_18799(class_243.field_1353);

    long handle = client.method_22683().method_4490();
    // Camera travel per tick scales with freecamSpeed: at 1.0 the camera moves 0.35 per tick, at
    // 10.0 it moves 3.5.
    double speed = 0.35 * CameraConfig.get().freecamSpeed;

    double forward = 0;
    double strafe = 0;
    double vertical = 0;

    // Keys are polled by GLFW code rather than through the registered bindings, so these six keys
    // are fixed. Opposing keys cancel out to 0.
    if (isPressed(handle, GLFW.GLFW_KEY_W)) {
      forward += 1;
    }
    if (isPressed(handle, GLFW.GLFW_KEY_S)) {
      forward -= 1;
    }
    if (isPressed(handle, GLFW.GLFW_KEY_D)) {
      strafe += 1;
    }
    if (isPressed(handle, GLFW.GLFW_KEY_A)) {
      strafe -= 1;
    }
    if (isPressed(handle, GLFW.GLFW_KEY_SPACE)) {
      vertical += 1;
    }
    if (isPressed(handle, GLFW.GLFW_KEY_LEFT_SHIFT)) {
      vertical -= 1;
    }

    if (forward != 0 || strafe != 0 || vertical != 0) {
      // Only yaw steers; pitch is ignored, so W moves horizontally and vertical motion comes from
      // Space and Shift alone. Inputs are not normalised: W plus D at speed 0.35 moves about 0.495
      // per tick.
      double yawRad = Math.toRadians(yaw);
      // Yaw 0 gives forward (0, 1) and right (-1, 0). Yaw 90 gives forward (-1, 0) and right (0,
      // -1).
      double forwardX = -Math.sin(yawRad);
      double forwardZ = Math.cos(yawRad);
      double rightX = -Math.cos(yawRad);
      double rightZ = -Math.sin(yawRad);

      double dx = (forwardX * forward + rightX * strafe) * speed;
      double dz = (forwardZ * forward + rightZ * strafe) * speed;
      double dy = vertical * speed;

      position = position.method_1031(dx, dy, dz);
    }
  }

  private boolean isPressed(long handle, int key) {
    return class_3675.method_15987(handle, key);
  }

  /**
   * Takes the shorter way round: from 170 to -170 the raw difference of -340 becomes 20, so delta
   * 0.5 gives 180. The result is not wrapped back into -180..180.
   */
  private static float lerpAngle(float delta, float start, float end) {
    float diff = end - start;
    while (diff < -180.0F) {
      diff += 360.0F;
    }
    while (diff >= 180.0F) {
      diff -= 360.0F;
    }
    return start + delta * diff;
  }
}
