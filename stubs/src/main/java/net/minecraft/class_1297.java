package net.minecraft;

/** Stand-in for the game's entity (intermediary class_1297): position, rotation, eye and velocity. */
public class class_1297 {
  public class_243 pos = class_243.field_1353;
  public class_243 prevPos = class_243.field_1353;
  public class_243 velocity = class_243.field_1353;
  public float yaw;
  public float pitch;
  public float prevYaw;
  public float prevPitch;
  /**
   * Fixed at 1.62 for every entity here, whereas the game derives eye height from type and pose.
   */
  public double eyeHeight = 1.62;

  public class_243 method_19538() {
    return pos;
  }

  public void method_5814(double x, double y, double z) {
    pos = new class_243(x, y, z);
  }

  public float method_36454() {
    return yaw;
  }

  public float method_36455() {
    return pitch;
  }

  public void method_36456(float yaw) {
    this.yaw = yaw;
  }

  public void method_36457(float pitch) {
    this.pitch = pitch;
  }

  public void method_18799(class_243 velocity) {
    this.velocity = velocity;
  }

  public class_243 method_33571() {
    return pos.method_1031(0, eyeHeight, 0);
  }

  /** The eye between the previous and the current position. */
  public class_243 method_5836(float tickDelta) {
    return prevPos.method_35590(pos, tickDelta).method_1031(0, eyeHeight, 0);
  }
}
