package com.mojang.blaze3d.vertex;

import org.joml.*;

/** Stand-in for Minecraft's pose stack: one JOML matrix. */
public class PoseStack {
    public final Matrix4f pose = new Matrix4f();

    public void translate(final float x, final float y, final float z) {
        pose.translate(x, y, z);
    }

    public void mulPose(final Quaternionf rotation) {
        pose.rotate(rotation);
    }
}
