package net.minecraft;

/** Stand-in for the game's checkbox (intermediary class_4286): a click flips it and calls back. */
public class class_4286 extends class_339 {
  private boolean checked;
  private final Callback callback;

  private class_4286(int x, int y, int width, class_2561 message, boolean checked, Callback callback) {
    super(x, y, width, 20, message);
    this.checked = checked;
    this.callback = callback;
  }

  public static Builder method_54787(class_2561 message, class_327 renderer) {
    return new Builder(message, renderer);
  }

  @Override
  public void onClick(double mouseX, double mouseY) {
    checked = !checked;
    callback.onValueChange(this, checked);
  }

  @Override
  public void render(class_332 context, class_327 renderer) {
    // Shows the checked state as a trailing [x] or [ ] after the label text, where the game draws
    // a checkbox sprite beside the label.
    context.method_27535(renderer, getMessage().method_27661().method_27693(checked ? " [x]" : " [ ]"), x + 24, y + 6, 0xFFFFFF);
  }

  public interface Callback {
    void onValueChange(class_4286 checkbox, boolean checked);
  }

  public static class Builder {
    private final class_2561 message;
    private final class_327 renderer;
    private int x;
    private int y;
    private boolean checked;
    private Callback callback = (checkbox, checked) -> { };

    private Builder(class_2561 message, class_327 renderer) {
      this.message = message;
      this.renderer = renderer;
    }

    public Builder method_54789(int x, int y) {
      this.x = x;
      this.y = y;
      return this;
    }

    public Builder method_54794(boolean checked) {
      this.checked = checked;
      return this;
    }

    public Builder method_54791(Callback callback) {
      this.callback = callback;
      return this;
    }

    public class_4286 method_54788() {
      return new class_4286(x, y, 24 + renderer.method_27525(message), message, checked, callback);
    }
  }
}
