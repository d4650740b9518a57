package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the game's block view (intermediary class_1922): a world of solid blocks in air. */
public class class_1922 {
  public final Set<class_2338> solidBlocks = new HashSet<>();

  public class_2680 method_8320(class_2338 pos) {
    return new class_2680(solidBlocks.contains(pos));
  }
}
