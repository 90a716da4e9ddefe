package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.HumanoidArm;

/** Stand-in for Minecraft's first-person renderer: it only moves the arm. */
public class ItemInHandRenderer {
    public void renderArmWithItem(final HumanoidArm arm, final float swingProgress, final PoseStack poseStack) {
        swingArm(swingProgress, poseStack, arm == HumanoidArm.RIGHT ? 1 : -1, arm);
        // Equip progress is fixed at zero, unlike Minecraft, which passes the current equip value.
        applyItemArmTransform(poseStack, arm, 0.0f);
    }

    private void swingArm(final float swingProgress, final PoseStack poseStack, final int armX, final HumanoidArm arm) {
        poseStack.translate(armX * -0.3f * swingProgress, 0.0f, 0.0f);
    }

    private void applyItemArmTransform(final PoseStack poseStack, final HumanoidArm arm, final float equipProgress) {
        poseStack.translate(arm == HumanoidArm.RIGHT ? 0.5f : -0.5f, -0.5f - equipProgress, -0.7f);
    }
}
