package net.minecraft;

/**
 * Stand-in for the game's camera (intermediary class_4184). The members the mod's mixins name by
 * string (update, pos, yaw, pitch, setPos, setRotation) carry exactly those names, so no refmap is
 * needed.
 */
public class class_4184 {
  private class_243 pos = class_243.field_1353;
  private float yaw;
  private float pitch;

  /** Vanilla pose: the entity's rotation at the eye, moved 4 blocks back along the view in third person. */
  public void update(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
    float entityYaw = focusedEntity.prevYaw + (focusedEntity.yaw - focusedEntity.prevYaw) * tickDelta;
    float entityPitch = focusedEntity.prevPitch + (focusedEntity.pitch - focusedEntity.prevPitch) * tickDelta;
    setRotation(inverseView ? entityYaw + 180 : entityYaw, inverseView ? -entityPitch : entityPitch);
    setPos(focusedEntity.method_5836(tickDelta));
    if (thirdPerson) {
      double yawRad = Math.toRadians(yaw);
      double pitchRad = Math.toRadians(pitch);
      class_243 look = new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
      setPos(pos.method_1020(look.method_1021(4.0)));
    }
  }

  protected void setPos(class_243 pos) {
    this.pos = pos;
  }

  protected void setRotation(float yaw, float pitch) {
    this.yaw = yaw;
    this.pitch = pitch;
  }

  public class_243 method_19326() {
    return pos;
  }

  public float method_19330() {
    return yaw;
  }

  public float method_19329() {
    return pitch;
  }
}
