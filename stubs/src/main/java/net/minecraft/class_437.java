package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's screen (intermediary class_437): widgets, init and clicks. */
public class class_437 {
  protected final class_2561 field_22785;
  protected class_310 field_22787;
  protected class_327 field_22793;
  protected int field_22789;
  protected int field_22790;
  public final List<class_339> children = new ArrayList<>();

  protected class_437(class_2561 title) {
    this.field_22785 = title;
  }

  /** What the client does when it shows the screen. */
  public void init(class_310 client, int width, int height) {
    field_22787 = client;
    field_22793 = client.field_1772;
    field_22789 = width;
    field_22790 = height;
    method_41843();
  }

  protected void method_25426() {
  }

  protected void method_41843() {
    children.clear();
    method_25426();
  }

  protected <T extends class_339> T method_37063(T child) {
    children.add(child);
    return child;
  }

  public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    for (class_339 child : children) {
      child.render(context, field_22793);
    }
  }

  public void method_25419() {
    field_22787.method_1507(null);
  }

  /** A mouse click goes to the widget under it. */
  public void click(double mouseX, double mouseY) {
    for (class_339 child : children) {
      if (child.contains(mouseX, mouseY)) {
        child.onClick(mouseX, mouseY);
        return;
      }
    }
  }

  /** The first widget with this label, or with this name before a colon and its value. */
  public class_339 widget(String label) {
    return children.stream().filter(child -> child.getMessage().toString().equals(label)
        || child.getMessage().toString().startsWith(label + ":")).findFirst().orElseThrow();
  }
}
