package net.minecraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for the game's client (intermediary class_310): player, world, screen, window and
 * renderers, driven by tick, frame and key calls in place of the game loop.
 */
public class class_310 {
  private static class_310 instance;

  public class_1309 field_1724;
  public class_1922 field_1687;
  public class_437 field_1755;
  public final class_757 field_1773 = new class_757();
  public final class_327 field_1772 = new class_327();
  private final class_1041 window = new class_1041();
  public boolean thirdPerson;
  public boolean frontView;

  /** Runs the mods' main, then client entrypoints, as the loader does in the game's start-up. */
  public class_310() {
    instance = this;
    FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
  }

  public static class_310 method_1551() {
    return instance;
  }

  public class_1041 method_22683() {
    return window;
  }

  public void method_1507(class_437 screen) {
    field_1755 = screen;
    if (screen != null) {
      screen.init(this, window.method_4486(), window.method_4502());
    }
  }

  /** One game tick: the player's pose becomes the previous one, then the end-of-tick listeners run. */
  public void tick() {
    if (field_1724 != null) {
      field_1724.prevPos = field_1724.pos;
      field_1724.prevYaw = field_1724.yaw;
      field_1724.prevPitch = field_1724.pitch;
    }
    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
  }

  /** One frame: the camera, the HUD, then the screen. Returns what was drawn. */
  public class_332 frame(float tickDelta) {
    if (field_1724 != null) {
      field_1773.method_19418().update(field_1687, field_1724, thirdPerson, frontView, tickDelta);
    }
    class_332 context = new class_332();
    HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
    if (field_1755 != null) {
      field_1755.method_25394(context, 0, 0, tickDelta);
    }
    return context;
  }

  /** A key goes down: every binding on it counts a press, and it is held until released. */
  public void press(int key) {
    class_3675.HELD.add(key);
    class_304.ALL.stream().filter(binding -> binding.code == key).forEach(binding -> binding.timesPressed++);
  }

  public void release(int key) {
    class_3675.HELD.remove(key);
  }
}
