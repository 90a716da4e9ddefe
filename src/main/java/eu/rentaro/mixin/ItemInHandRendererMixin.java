/*
 * Lets SwingAnimationRenderer decide, per arm, whether the animation or the vanilla code moves the
 * pose for the swing and item-transform calls that renderArmWithItem makes. The vanilla path is
 * reached by casting the renderer to HeldItemRendererInvoker, whose methods take the same
 * arguments as the redirected calls.
 */
package eu.rentaro.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import eu.rentaro.animation.SwingAnimationRenderer;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Hands the arm's swing and transform to the animation; the vanilla calls run where it declines. */
@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {
    @Redirect(method = "renderArmWithItem", at = @At(value = "INVOKE", target = "swingArm"))
    private void swingAnimationPlus$swing(final ItemInHandRenderer renderer, final float swingProgress, final PoseStack matrices, final int armX, final HumanoidArm arm) {
        // When apply returns true the animation has handled this arm's swing, and the vanilla
        // swing is skipped.
        if (!SwingAnimationRenderer.apply(matrices, arm, swingProgress)) {
            ((HeldItemRendererInvoker) renderer).swingAnimationPlus$swingArm(swingProgress, matrices, armX, arm);
        }
    }

    @Redirect(method = "renderArmWithItem", at = @At(value = "INVOKE", target = "applyItemArmTransform"))
    private void swingAnimationPlus$transform(final ItemInHandRenderer renderer, final PoseStack matrices, final HumanoidArm arm, final float equipProgress) {
        // Only shouldAnimate is asked here, so for an animated arm the vanilla transform is
        // dropped with nothing in its place.
        if (!SwingAnimationRenderer.shouldAnimate(arm)) {
            ((HeldItemRendererInvoker) renderer).swingAnimationPlus$applyItemArmTransform(matrices, arm, equipProgress);
        }
    }
}
