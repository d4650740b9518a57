/*
 * Creates the mod's five key bindings and registers each through Fabric's helper. The public
 * static fields stay null until register() has run, so other code must read them only after that
 * call.
 */
package com.evvolia.keybind;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class ModKeybindings {

    public static class_304 TOGGLE_FREECAM;
    public static class_304 FREECAM_APPLY;
    public static class_304 FREECAM_CANCEL;
    public static class_304 FREECAM_FASTER;
    public static class_304 FREECAM_SLOWER;

    /**
     * Each binding gets a translation key and a default GLFW key, so players can rebind it while
     * the code keeps referring to the field.
     */
    public static void register() {
        TOGGLE_FREECAM  = register("key.simplecamera.toggle_freecam",  GLFW.GLFW_KEY_K);
        FREECAM_APPLY   = register("key.simplecamera.freecam_apply",   GLFW.GLFW_KEY_ENTER);
        FREECAM_CANCEL  = register("key.simplecamera.freecam_cancel",  GLFW.GLFW_KEY_BACKSPACE);
        FREECAM_FASTER  = register("key.simplecamera.freecam_faster",  GLFW.GLFW_KEY_RIGHT_BRACKET);
        FREECAM_SLOWER  = register("key.simplecamera.freecam_slower",  GLFW.GLFW_KEY_LEFT_BRACKET);
    }

    /**
     * Wraps the given key and default in a binding of input type field_1668 under the shared
     * simplecamera category, and returns the instance that the helper registered.
     */
    private static class_304 register(String translationKey, int defaultKey) {
        return KeyBindingHelper.registerKeyBinding(new class_304(
                translationKey,
                class_3675.class_307.field_1668,
                defaultKey,
                "key.categories.simplecamera"
        ));
    }
}
