package me.shedaniel.clothconfig2.api;

import java.util.*;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Stand-in for Cloth Config's builder, which is also the screen it builds. */
public final class ConfigBuilder extends Screen {
    private final List<ConfigEntryBuilder.Entry<?>> entries = new ArrayList<>();
    private Screen parent;
    private Component title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(final Screen screen) {
        parent = screen;
        return this;
    }

    public ConfigBuilder setTitle(final Component text) {
        title = text;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /**
     * The name is ignored and every entry goes into one list, unlike Cloth Config, which keeps a
     * separate category per name.
     */
    public ConfigCategory getOrCreateCategory(final Component name) {
        return entries::add;
    }

    public void setSavingRunnable(final Runnable runnable) {
        savingRunnable = runnable;
    }

    public Screen build() {
        return this;
    }

    @Override
    public Screen input(final String[] action) {
        if (action[0].equals("set")) {
            entries.get(Integer.parseInt(action[1]) - 1).set(action[2]);
        } else if (action[0].equals("save")) {
            entries.forEach(ConfigEntryBuilder.Entry::save);
            savingRunnable.run();
            return parent;
        }
        System.out.println(title.key());
        entries.forEach(System.out::println);
        return this;
    }
}
