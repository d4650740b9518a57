package net.minecraft;

/** Stand-in for the game's window (intermediary class_1041): a handle and a scaled size. */
public class class_1041 {
  public long method_4490() {
    return 1L;
  }

  public int method_4486() {
    return 400;
  }

  public int method_4502() {
    return 300;
  }
}
