package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the game's input utilities (intermediary class_3675): which keys are held. */
public class class_3675 {
  /** Kept by the stand-in client's press and release. */
  static final Set<Integer> HELD = new HashSet<>();

  public static boolean method_15987(long handle, int key) {
    return HELD.contains(key);
  }

  public enum class_307 {
    field_1668
  }
}
