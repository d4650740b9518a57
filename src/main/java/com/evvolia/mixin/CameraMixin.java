/*
 * Runs at the end of each camera update and replaces the camera's final placement. An active
 * freecam always wins and sets interpolated freecam rotation and position. Otherwise only
 * third-person views change. A locked config pins the camera at a stored offset and rotation. If
 * not locked, the vanilla direction from eye to camera is kept, but the distance becomes the
 * configured one, cut short at the first solid block, then shifted up and sideways.
 */
package com.evvolia.mixin;

import com.evvolia.SimpleCameraClient;
import com.evvolia.camera.FreecamManager;
import com.evvolia.config.CameraConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public abstract class CameraMixin {

    /**
     * Injected at TAIL so vanilla positioning has already run and its result can be read and then
     * overwritten.
     */
    @Inject(method = "update", at = @At("TAIL"))
    private void simplecamera$onUpdate(
            class_1922 area,
            class_1297 focusedEntity,
            boolean thirdPerson,
            boolean inverseView,
            float tickDelta,
            CallbackInfo ci) {

        // The cast works because CameraAccessor is mixed into the same camera class.
        CameraAccessor self = (CameraAccessor) this;
        FreecamManager freecam = SimpleCameraClient.FREECAM;

        if (freecam.isActive()) {
            self.simplecamera$invokeSetRotation(
                    freecam.getInterpolatedYaw(tickDelta),
                    freecam.getInterpolatedPitch(tickDelta));
            self.simplecamera$invokeSetPos(freecam.getInterpolatedPosition(tickDelta));
            return;
        }

        // First-person view is left to vanilla.
        if (!thirdPerson) return;

        CameraConfig config = CameraConfig.get();

        // The front-facing third-person view is skipped unless the config opts in.
        if (inverseView && !config.applyToFrontView) return;

        // Locked mode ignores the enabled flag and the block raycast. The camera sits at eye plus
        // lockedOffset, with the stored yaw and pitch.
        if (config.lockCamera && config.lockedOffset != null) {
            class_243 eye = simplecamera$eyePos(focusedEntity, tickDelta);
            self.simplecamera$invokeSetRotation(config.lockedYaw, config.lockedPitch);
            self.simplecamera$invokeSetPos(eye.method_1019(config.lockedOffset));
            return;
        }

        if (!config.enabled) return;

        class_243 vanillaPos = self.simplecamera$getPos();
        class_243 eye = simplecamera$eyePos(focusedEntity, tickDelta);

        class_243 diff = vanillaPos.method_1020(eye);
        double vanillaDist = diff.method_1033();

        class_243 newPos = vanillaPos;
        // Guards against dividing by a near-zero length. If vanilla put the camera at the eye, the
        // position stays there before offsets.
        if (vanillaDist > 1e-4) {
            class_243 dir = diff.method_1021(1.0 / vanillaDist);
            double safeDistance = simplecamera$raycastDistance(area, eye, dir, config.distance);

            newPos = eye.method_1019(dir.method_1021(safeDistance));
        }

        if (config.height != 0.0 || config.sideOffset != 0.0) {
            float yaw = self.simplecamera$getYaw();
            double yawRad = Math.toRadians(yaw);
            // Horizontal unit vector at right angles to the yaw. For yaw 0 it is (-1, 0, 0).
            double rightX = -Math.cos(yawRad);
            double rightZ = -Math.sin(yawRad);

            newPos = newPos
                    .method_1031(0.0, config.height, 0.0)
                    .method_1031(rightX * config.sideOffset, 0.0, rightZ * config.sideOffset);
        }

        self.simplecamera$invokeSetPos(newPos);
    }

    /**
     * Gives the point that distances and locked offsets are measured from. Only living entities
     * get tickDelta passed in.
     */
    private static class_243 simplecamera$eyePos(class_1297 entity, float tickDelta) {
        return entity instanceof class_1309 living
                ? living.method_5836(tickDelta)
                : entity.method_33571();
    }

    // Steps along the ray and stops just before the first block with a collision shape.
    private static double simplecamera$raycastDistance(
            class_1922 world, class_243 eye, class_243 dir, double maxDistance) {

        // A zero or negative distance puts the camera on the eye.
        if (maxDistance <= 0.0) return 0.0;

        final double step = 0.2;

        // Samples in 0.2 steps, with the last step clamped to maxDistance. For maxDistance 0.5 it
        // tests 0.2, 0.4 and 0.5. If the block at 0.4 is solid, it returns 0.2, the last clear
        // sample.
        for (double travelled = 0.0; travelled < maxDistance; ) {
            double next = Math.min(travelled + step, maxDistance);
            class_243 point = eye.method_1019(dir.method_1021(next));
            class_2338 pos = class_2338.method_49637(point.field_1352, point.field_1351, point.field_1350);
            class_2680 state = world.method_8320(pos);

            // The test is per block. Any block whose shape fails method_1110 stops the ray,
            // wherever inside that block the sample lands.
            if (!state.method_26220(world, pos).method_1110()) {
                return Math.max(0.0, travelled);
            }

            travelled = next;
        }

        // Nothing was hit within range, so the full configured distance is used.
        return maxDistance;
    }
}
