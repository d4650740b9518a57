package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's draw context (intermediary class_332): records each text it draws. */
public class class_332 {
  public final List<String> drawn = new ArrayList<>();

  public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
    drawn.add(String.format("%s @ %d,%d #%06X", text, x, y, color));
  }

  public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
    method_27535(renderer, text, centerX - renderer.method_27525(text) / 2, y, color);
  }
}
