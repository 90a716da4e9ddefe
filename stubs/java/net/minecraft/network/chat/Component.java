package net.minecraft.network.chat;

/** Stand-in for Minecraft's text, showing its key. */
public record Component(String key) {
    public static Component translatable(final String key) {
        return new Component(key);
    }
}
