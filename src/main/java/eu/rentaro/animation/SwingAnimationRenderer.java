/*
 * Rewrites the first-person held-item pose for the player's main arm according to the configured
 * swing mode. apply checks shouldAnimate, reads the shared HConfig, and derives easing values from
 * the swing progress. It then stacks a translation and mode-specific rotations onto the given
 * PoseStack. When the arm is not animated it returns false without touching the stack.
 */
package eu.rentaro.animation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import eu.rentaro.config.HCScreen;
import eu.rentaro.config.HConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

public final class SwingAnimationRenderer {
    private SwingAnimationRenderer() {
    }

    public static boolean shouldAnimate(final HumanoidArm arm) {
        final Minecraft client = Minecraft.getInstance();
        // The null check comes first so getMainArm is never called without a player; only the main
        // arm is animated.
        return client.player != null
                && HCScreen.getConfig().enable
                && client.player.getMainArm() == arm;
    }

    public static boolean apply(final PoseStack matrices, final HumanoidArm arm, final float swingProgress) {
        if (!shouldAnimate(arm)) {
            return false;
        }

        final HConfig config = HCScreen.getConfig();
        // curve rises faster than anim: at progress 0.25, curve = sin(0.5π) = 1 while anim =
        // sin(0.25π) ≈ 0.71; both are 0 at progress 0 and 1.
        final float curve = Mth.sin(Mth.sqrt(swingProgress) * (float) Math.PI);
        final float anim = (float) Math.sin(swingProgress * Math.PI);
        // Mirrors the Y and Z rotations for the left arm; the X rotations are not mirrored.
        final float side = arm == HumanoidArm.LEFT ? -1.0f : 1.0f;
        // Clamped again here, so an out-of-range value such as 100 is used as 75.
        final float strength = Mth.clamp(config.strength, 20, 75);

        switch (config.mode) {
            case MODE_1 -> {
                applyEquipOffset(matrices, arm);
                matrices.mulPose(Axis.YP.rotationDegrees(side * (45.0f + anim * -20.0f)));
                matrices.mulPose(Axis.ZP.rotationDegrees(side * curve * -20.0f));
                matrices.mulPose(Axis.XP.rotationDegrees(curve * -80.0f));
                matrices.mulPose(Axis.YP.rotationDegrees(side * -45.0f));
            }
            case MODE_2 -> {
                applyEquipOffset(matrices, arm);
                matrices.mulPose(Axis.XP.rotationDegrees(50.0f));
                matrices.mulPose(Axis.YP.rotationDegrees(side * -60.0f));
                matrices.mulPose(Axis.ZP.rotationDegrees(side * (110.0f + strength * curve)));
            }
            case MODE_3 -> {
                applyEquipOffset(matrices, arm);
                matrices.mulPose(Axis.XP.rotationDegrees(50.0f));
                // rotY moves from -60 at curve 0 to -30 at curve 1, and strength above 20 adds up
                // to 55 more degrees at the peak.
                final float rotY = -30.0f * (1.0f - curve) - 30.0f;
                matrices.mulPose(Axis.YP.rotationDegrees(side * (rotY + (strength - 20.0f) * curve)));
                matrices.mulPose(Axis.ZP.rotationDegrees(side * 110.0f));
            }
            case MODE_4 -> {
                applyEquipOffset(matrices, arm);
                matrices.mulPose(Axis.YP.rotationDegrees(side * 90.0f));
                matrices.mulPose(Axis.ZP.rotationDegrees(side * -30.0f));
                matrices.mulPose(Axis.XP.rotationDegrees(-90.0f - strength * anim + 10.0f));
            }
            case MODE_5 -> {
                applyEquipOffset(matrices, arm);
                // One full turn about X over a swing from 0 to 1.
                matrices.mulPose(Axis.XP.rotationDegrees(swingProgress * -360.0f));
            }
            default -> {
            }
        }
        return true;
    }

    /**
     * Shifts the pose 0.56 toward the arm's side, 0.52 down and 0.72 along negative Z before every
     * mode's rotations.
     */
    private static void applyEquipOffset(final PoseStack matrices, final HumanoidArm arm) {
        final float side = arm == HumanoidArm.RIGHT ? 1.0f : -1.0f;
        matrices.translate(side * 0.56f, -0.52f, -0.72f);
    }
}
