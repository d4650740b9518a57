package net.minecraft;

/** Stand-in for the game's clickable widget (intermediary class_339): a box with a label. */
public abstract class class_339 {
  public final int x;
  public final int y;
  public final int width;
  public final int height;
  private class_2561 message;

  protected class_339(int x, int y, int width, int height, class_2561 message) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.message = message;
  }

  public void method_25355(class_2561 message) {
    this.message = message;
  }

  public class_2561 getMessage() {
    return message;
  }

  public boolean contains(double mouseX, double mouseY) {
    return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
  }

  public abstract void onClick(double mouseX, double mouseY);

  /**
   * Draws only the centered label text, where the game's widgets also draw their background.
   */
  public void render(class_332 context, class_327 renderer) {
    context.method_27534(renderer, getMessage(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
  }
}
