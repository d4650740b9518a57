package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's key binding (intermediary class_304): it counts the presses of its key. */
public class class_304 {
  /** The game's active bindings; Fabric API's KeyBindingHelper adds to them. */
  public static final List<class_304> ALL = new ArrayList<>();

  public final String translationKey;
  public final int code;
  public final String category;
  int timesPressed;

  public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
    this.translationKey = translationKey;
    this.code = code;
    this.category = category;
  }

  /** Takes one counted press, if any. */
  public boolean method_1436() {
    if (timesPressed == 0) {
      return false;
    }
    timesPressed--;
    return true;
  }
}
