package net.minecraft.client.gui.screens;

/** Stand-in for Minecraft's screen: an action returns the screen then open, which shows itself. */
public class Screen {
    public Screen input(final String[] action) {
        return this;
    }
}
