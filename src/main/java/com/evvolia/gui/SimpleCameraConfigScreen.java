/*
 * Builds a settings screen that edits the shared CameraConfig in place. Three sliders write
 * distance, height and side offset as they move, and checkboxes set the enabled, front-view and
 * lock flags. Buttons start freecam, apply or reset the captured offset, or close the screen. The
 * pending line is read from the config when the widgets are built. Closing through method_25419
 * (the Done button uses it) or leaving through the freecam button saves the config. Until then,
 * slider and checkbox edits exist only in memory.
 */
package com.evvolia.gui;

import com.evvolia.SimpleCameraClient;
import com.evvolia.config.CameraConfig;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4184;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;

public class SimpleCameraConfigScreen extends class_437 {
  private final class_437 parent;
  private final CameraConfig config = CameraConfig.get();

  private class_2561 pendingText;
  private int pendingTextY;

  /**
   * Sum of all row steps plus the last button's height (246 + 20), used to centre the whole block
   * vertically.
   */
  private static final int CONTENT_HEIGHT = 266;
  private int titleY;

  public SimpleCameraConfigScreen(class_437 parent) {
    super(class_2561.method_43471("simplecamera.config.title"));
    this.parent = parent;
  }

  @Override
  protected void method_25426() {
    int centerX = this.field_22789 / 2;
    int widgetWidth = 220;
    // Centres the block but keeps at least 12 pixels from the top: a 240-high screen gives (240 -
    // 266) / 2 = -13, so y starts at 12.
    int y = Math.max(12, (this.field_22790 - CONTENT_HEIGHT) / 2);

    titleY = y;
    y += 20;

    method_37063(new DistanceSlider(centerX - widgetWidth / 2, y, widgetWidth, 20, config));
    y += 24;
    method_37063(new HeightSlider(centerX - widgetWidth / 2, y, widgetWidth, 20, config));
    y += 24;
    method_37063(new SideSlider(centerX - widgetWidth / 2, y, widgetWidth, 20, config));
    y += 28;

    // Each checkbox callback writes straight into the config object; nothing reaches the file
    // until save.
    method_37063(class_4286.method_54787(class_2561.method_43471("simplecamera.config.enabled"), this.field_22793)
        .method_54789(centerX - widgetWidth / 2, y)
        .method_54794(config.enabled)
        .method_54791((checkbox, checked) -> config.enabled = checked)
        .method_54788());

    y += 24;
    method_37063(class_4286.method_54787(class_2561.method_43471("simplecamera.config.applyToFront"), this.field_22793)
        .method_54789(centerX - widgetWidth / 2, y)
        .method_54794(config.applyToFrontView)
        .method_54791((checkbox, checked) -> config.applyToFrontView = checked)
        .method_54788());

    y += 24;
    method_37063(class_4286.method_54787(class_2561.method_43471("simplecamera.config.lockCamera"), this.field_22793)
        .method_54789(centerX - widgetWidth / 2, y)
        .method_54794(config.lockCamera)
        .method_54791((checkbox, checked) -> {
          // Checking records the camera's current offset from the player's eye, plus its yaw and
          // pitch. With no player, nothing is recorded and lockCamera stays as it was. Unchecking
          // only clears the flag and leaves the old offset in place.
          if (checked) {
            class_310 client = class_310.method_1551();
            class_4184 camera = client.field_1773.method_19418();
            if (client.field_1724 != null) {
              class_243 eye = client.field_1724.method_5836(1.0f);
              class_243 offset = camera.method_19326().method_1020(eye);
              config.lockAt(offset, camera.method_19330(), camera.method_19329());
            }
          } else {
            config.unlock();
          }
        })
        .method_54788());

    y += 28;
    method_37063(class_4185.method_46430(class_2561.method_43471("simplecamera.config.enterFreecam"), btn -> {
      // Saves, clears the screen, then starts freecam; the client tick only advances the camera
      // while no screen is set.
      config.save();
      if (this.field_22787 != null) {
        this.field_22787.method_1507(null);
      }
      SimpleCameraClient.FREECAM.start(class_310.method_1551());
    }).method_46434(centerX - widgetWidth / 2, y, widgetWidth, 20).method_46431());

    y += 28;
    // The text is fixed when the widgets are built, so it shows the pending values as they stood
    // at that point.
    pendingText = config.hasPending
        ? class_2561.method_43469("simplecamera.config.pending", config.pendingDistance, config.pendingHeight, config.pendingSideOffset)
        : class_2561.method_43471("simplecamera.config.noPending");
    pendingTextY = y;
    y += 16;
    method_37063(class_4185.method_46430(class_2561.method_43471("simplecamera.config.apply"), btn -> {
      // applyPending is a no-op when nothing was captured; otherwise it saves by itself.
      config.applyPending();
      this.method_41843();
    }).method_46434(centerX - widgetWidth / 2, y, widgetWidth / 2 - 4, 20).method_46431());

    method_37063(class_4185.method_46430(class_2561.method_43471("simplecamera.config.reset"), btn -> {
      config.resetToDefaults();
      this.method_41843();
    }).method_46434(centerX + 4, y, widgetWidth / 2 - 4, 20).method_46431());

    y += 30;
    method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), btn -> this.method_25419())
        .method_46434(centerX - widgetWidth / 2, y, widgetWidth, 20).method_46431());
  }

  @Override
  public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    super.method_25394(context, mouseX, mouseY, delta);
    context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, titleY, 0xFFFFFF);
    if (pendingText != null) {
      context.method_27534(this.field_22793, pendingText, this.field_22789 / 2, pendingTextY, 0xAAAAAA);
    }
  }

  @Override
  public void method_25419() {
    // Always saves on close, so slider edits persist; a null parent leaves no screen open.
    config.save();
    if (this.field_22787 != null) {
      this.field_22787.method_1507(parent);
    }
  }

  // Maps slider value 0..1 to a distance of 1..40
  private static class DistanceSlider extends class_357 {
    private final CameraConfig config;

    DistanceSlider(int x, int y, int w, int h, CameraConfig config) {
      // The stored distance is mapped to 0..1 and clamped, then method_25346 writes the mapped
      // value back. A stored 50 clamps to 1.0 and becomes 40; a stored 4 starts at 3/39, about
      // 0.077.
      super(x, y, w, h, class_2561.method_43473(), clamp01((config.distance - 1.0) / 39.0));
      this.config = config;
      this.method_25346();
    }

    @Override
    protected void method_25346() {
      // Recomputes the distance and relabels it with one decimal: a slider value of 0.5 gives 1 +
      // 19.5 = 20.5.
      config.distance = 1.0 + this.field_22753 * 39.0;
      this.method_25355(class_2561.method_43471("simplecamera.config.distance").method_27661()
          .method_27693(": " + String.format("%.1f", config.distance)));
    }

    @Override
    protected void method_25344() {
      // Writes the value only, without rebuilding the label.
      config.distance = 1.0 + this.field_22753 * 39.0;
    }
  }

  // Maps slider value 0..1 to a height of -10..10
  private static class HeightSlider extends class_357 {
    private final CameraConfig config;

    HeightSlider(int x, int y, int w, int h, CameraConfig config) {
      // Same round trip over -10..10: height 5 starts at 0.75, and a stored value beyond ±10 is
      // pulled to the nearer end once the screen is built.
      super(x, y, w, h, class_2561.method_43473(), clamp01((config.height + 10.0) / 20.0));
      this.config = config;
      this.method_25346();
    }

    @Override
    protected void method_25346() {
      config.height = -10.0 + this.field_22753 * 20.0;
      this.method_25355(class_2561.method_43471("simplecamera.config.height").method_27661()
          .method_27693(": " + String.format("%.1f", config.height)));
    }

    @Override
    protected void method_25344() {
      config.height = -10.0 + this.field_22753 * 20.0;
    }
  }

  // Maps slider value 0..1 to a side offset of -10..10
  private static class SideSlider extends class_357 {
    private final CameraConfig config;

    SideSlider(int x, int y, int w, int h, CameraConfig config) {
      super(x, y, w, h, class_2561.method_43473(), clamp01((config.sideOffset + 10.0) / 20.0));
      this.config = config;
      this.method_25346();
    }

    @Override
    protected void method_25346() {
      // A slider value of 0.25 gives -10 + 5 = -5.
      config.sideOffset = -10.0 + this.field_22753 * 20.0;
      this.method_25355(class_2561.method_43471("simplecamera.config.side").method_27661()
          .method_27693(": " + String.format("%.1f", config.sideOffset)));
    }

    @Override
    protected void method_25344() {
      config.sideOffset = -10.0 + this.field_22753 * 20.0;
    }
  }

  /**
   * Keeps a stored value outside a slider's range from giving a starting position outside 0..1.
   */
  private static double clamp01(double v) {
    return Math.max(0.0, Math.min(1.0, v));
  }
}
