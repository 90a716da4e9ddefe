package net.minecraft.client;

import net.minecraft.world.entity.HumanoidArm;

/** Stand-in for Minecraft's client. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /**
     * Never null here, unlike in Minecraft outside a world.
     */
    public final LocalPlayer player = new LocalPlayer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static class LocalPlayer {
        public HumanoidArm mainArm = HumanoidArm.RIGHT;

        public HumanoidArm getMainArm() {
            return mainArm;
        }
    }
}
