/*
 * Mixin invoker that exposes ItemInHandRenderer's applyItemArmTransform and swingArm methods under
 * prefixed names, so code holding the renderer cast to this interface can call them directly.
 */
package eu.rentaro.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ItemInHandRenderer.class)
public interface HeldItemRendererInvoker {
    @Invoker("applyItemArmTransform")
    void swingAnimationPlus$applyItemArmTransform(PoseStack matrices, HumanoidArm arm, float equipProgress);

    @Invoker("swingArm")
    void swingAnimationPlus$swingArm(float swingProgress, PoseStack matrices, int armX, HumanoidArm arm);
}
