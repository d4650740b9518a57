/*
 * Draws the freecam overlay: a translated label centred horizontally 40 pixels above the bottom
 * edge. Above it, 12 pixels higher and in grey, it shows the current freecamSpeed to two decimals.
 */
package com.evvolia.gui;

import com.evvolia.config.CameraConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class FreecamHud {
  public static void render(class_332 context) {
    class_310 client = class_310.method_1551();
    if (client.field_1724 == null) {
      return;
    }

    class_2561 text = class_2561.method_43471("simplecamera.hud.freecam");
    int screenWidth = client.method_22683().method_4486();
    int screenHeight = client.method_22683().method_4502();
    // Centring subtracts half the text width: an 854-wide window and 100-wide text put x at 377.
    int x = (screenWidth / 2) - (client.field_1772.method_27525(text) / 2);
    int y = screenHeight - 40;

    context.method_27535(client.field_1772, text, x, y, 0xFFFFFF);

    double speed = CameraConfig.get().freecamSpeed;
    class_2561 speedText = class_2561.method_43469("simplecamera.hud.speed", String.format("%.2f", speed));
    int speedX = (screenWidth / 2) - (client.field_1772.method_27525(speedText) / 2);
    context.method_27535(client.field_1772, speedText, speedX, y - 12, 0xAAAAAA);
  }
}
