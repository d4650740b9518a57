/*
 * Wires the freecam feature into the client. The config is loaded up front, key bindings are
 * registered, a per-tick handler drives the shared FREECAM manager, and a HUD callback draws its
 * overlay only while it is active. Each tick turns queued key presses into start, stop, speed and
 * apply actions, then advances the camera. Applying a freecam view measures where the camera sits
 * relative to the player's eyes and stores that as a pending offset in CameraConfig. It then opens
 * the config screen, where the offset can be confirmed.
 */
package com.evvolia;

import com.evvolia.camera.FreecamManager;
import com.evvolia.config.CameraConfig;
import com.evvolia.gui.FreecamHud;
import com.evvolia.gui.SimpleCameraConfigScreen;
import com.evvolia.keybind.ModKeybindings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_243;
import net.minecraft.class_310;

public class SimpleCameraClient implements ClientModInitializer {
  /**
   * Single shared instance; the config screen's freecam button starts this same object, so both
   * paths act on one state.
   */
  public static final FreecamManager FREECAM = new FreecamManager();

  @Override
  public void onInitializeClient() {
    // Forces the config file to load during setup rather than on the first tick or HUD frame that
    // needs it.
    CameraConfig.get();
    ModKeybindings.register();

    ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
    HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
      if (FREECAM.isActive()) {
        FreecamHud.render(drawContext);
      }
    });
  }

  private void onTick(class_310 client) {
    // With no player, any running freecam session is ended, so it cannot carry over once the
    // player is gone.
    if (client.field_1724 == null) {
      if (FREECAM.isActive()) {
        FREECAM.stop();
      }
      return;
    }

    // The loop repeats while method_1436 keeps returning true, so two toggle presses in one tick
    // start and then stop. A start is refused while field_1755 is non-null.
    while (ModKeybindings.TOGGLE_FREECAM.method_1436()) {
      if (FREECAM.isActive()) {
        FREECAM.stop();
      } else if (client.field_1755 == null) {
        FREECAM.start(client);
      }
    }

    if (FREECAM.isActive()) {
      // The offset is captured before stop, and the screen opens with a null parent, so closing it
      // sets no screen.
      while (ModKeybindings.FREECAM_APPLY.method_1436()) {
        savePendingFromFreecam(client);
        FREECAM.stop();
        client.method_1507(new SimpleCameraConfigScreen(null));
      }

      while (ModKeybindings.FREECAM_CANCEL.method_1436()) {
        FREECAM.stop();
      }

      // Each press moves speed by 0.25 within 0.1..10: from 1.0 two faster presses give 1.5, and
      // from 0.3 one slower press gives 0.1 rather than 0.05.
      while (ModKeybindings.FREECAM_FASTER.method_1436()) {
        CameraConfig cfg = CameraConfig.get();
        cfg.freecamSpeed = Math.min(10.0, cfg.freecamSpeed + 0.25);
      }
      while (ModKeybindings.FREECAM_SLOWER.method_1436()) {
        CameraConfig cfg = CameraConfig.get();
        cfg.freecamSpeed = Math.max(0.1, cfg.freecamSpeed - 0.25);
      }

      // Movement pauses while field_1755 is set, but the key loops above still drain their
      // presses.
      if (client.field_1755 == null) {
        FREECAM.tick(client);
      }
    }
  }

  /**
   * Stores the eye-to-camera distance, vertical offset and right-hand offset as pending values;
   * the live settings are not touched here.
   */
  private void savePendingFromFreecam(class_310 client) {
    if (client.field_1724 == null) {
      return;
    }
    class_243 eye = client.field_1724.method_5836(1.0f);
    class_243 cam = FREECAM.getPosition();
    class_243 diff = cam.method_1020(eye);

    double distance = diff.method_1033();
    // Height is the raw vertical difference and also counts toward distance: a camera 3 up and 4
    // level behind gives distance 5 and height 3.
    double height = diff.field_1351;
    // The right axis is (-cos yaw, -sin yaw). Yaw 0 gives (-1, 0), so side equals -diff x.
    double yawRad = Math.toRadians(client.field_1724.method_36454());
    // At yaw 90 the right axis is (0, -1), so a camera 2 toward negative z gives side 2.
    double rightX = -Math.cos(yawRad);
    double rightZ = -Math.sin(yawRad);
    // Project the horizontal offset onto the player's right-hand axis
    double side = (diff.field_1352 * rightX) + (diff.field_1350 * rightZ);

    CameraConfig.get().capturePending(distance, height, side);
  }
}
