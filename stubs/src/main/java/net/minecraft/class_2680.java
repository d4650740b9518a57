package net.minecraft;

/** Stand-in for the game's block state (intermediary class_2680): solid or air. */
public record class_2680(boolean solid) {
  public class_265 method_26220(class_1922 world, class_2338 pos) {
    return new class_265(!solid);
  }
}
