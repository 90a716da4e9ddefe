/*
 * Loads the config at startup and builds the in-game settings screen for it. getScreen binds three
 * Cloth Config entries to the single HConfig instance returned by HConfig.get. Each save consumer
 * writes its field on that instance, and the saving runnable writes the whole instance to disk
 * through HConfig.save.
 */
package eu.rentaro.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class HCScreen {
    private HCScreen() {
    }

    public static void init() {
        HConfig.load();
    }

    /**
     * Loads from disk on first call if init has not run yet.
     */
    public static HConfig getConfig() {
        return HConfig.get();
    }

    public static Screen getScreen(final Screen parent) {
        final HConfig config = HConfig.get();
        final ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("config.swing-animation-plus.title"));
        final ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        final ConfigCategory general = builder.getOrCreateCategory(Component.translatable("config.swing-animation-plus.category.general"));

        general.addEntry(
                entryBuilder.startBooleanToggle(Component.translatable("config.swing-animation-plus.enable"), config.enable)
                        .setDefaultValue(HConfig.DEFAULT_ENABLE)
                        .setSaveConsumer(value -> config.enable = value)
                        .build()
        );

        // Shows each constant through a lowercased translation key, e.g. MODE_2 uses
        // config.swing-animation-plus.mode.mode_2; setMode turns a null choice into the default
        // mode.
        general.addEntry(
                entryBuilder.startEnumSelector(
                                Component.translatable("config.swing-animation-plus.mode"),
                                HConfig.SwingMode.class,
                                config.mode
                        )
                        .setDefaultValue(HConfig.DEFAULT_MODE)
                        .setEnumNameProvider(value -> Component.translatable(
                                "config.swing-animation-plus.mode." + value.name().toLowerCase()
                        ))
                        .setSaveConsumer(config::setMode)
                        .build()
        );

        // The slider bounds 20 to 75 match the clamp in HConfig.setStrength and in the renderer.
        general.addEntry(
                entryBuilder.startIntSlider(Component.translatable("config.swing-animation-plus.strength"), config.strength, 20, 75)
                        .setDefaultValue(HConfig.DEFAULT_STRENGTH)
                        .setSaveConsumer(config::setStrength)
                        .build()
        );

        // Persists the shared instance, which holds the values written by the save consumers.
        builder.setSavingRunnable(HConfig::save);
        return builder.build();
    }
}
