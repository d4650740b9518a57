package net.minecraft;

/** Stand-in for the game's collision shape (intermediary class_265): a full block or nothing. */
public record class_265(boolean empty) {
  public boolean method_1110() {
    return empty;
  }
}
