package net.minecraft.util;

/** Stand-in for Minecraft's float math helpers. */
public final class Mth {
    private Mth() {
    }

    /**
     * Exact here; Minecraft's uses a lookup table.
     */
    public static float sin(final float radians) {
        return (float) Math.sin(radians);
    }

    public static float sqrt(final float value) {
        return (float) Math.sqrt(value);
    }

    public static int clamp(final int value, final int min, final int max) {
        return Math.clamp(value, min, max);
    }
}
