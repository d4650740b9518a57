/*
 * Exposes the camera class's private pos, yaw and pitch fields and its setPos and setRotation
 * methods. CameraMixin casts the camera to this interface to read and move it.
 */
package com.evvolia.mixin;

import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_4184.class)
public interface CameraAccessor {

    @Accessor("pos")
    class_243 simplecamera$getPos();

    @Accessor("yaw")
    float simplecamera$getYaw();

    @Accessor("pitch")
    float simplecamera$getPitch();

    @Invoker("setPos")
    void simplecamera$invokeSetPos(class_243 pos);

    @Invoker("setRotation")
    void simplecamera$invokeSetRotation(float yaw, float pitch);
}
