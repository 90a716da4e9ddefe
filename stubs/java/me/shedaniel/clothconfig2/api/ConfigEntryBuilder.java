package me.shedaniel.clothconfig2.api;

import java.util.function.*;

import net.minecraft.network.chat.Component;

/** Stand-in for Cloth Config's entry builder; each entry is its own builder. */
public final class ConfigEntryBuilder {
    public Entry<Boolean> startBooleanToggle(final Component name, final boolean value) {
        return new Entry<>(name, value, Boolean::valueOf);
    }

    public <T extends Enum<T>> Entry<T> startEnumSelector(final Component name, final Class<T> type, final T value) {
        return new Entry<>(name, value, text -> Enum.valueOf(type, text));
    }

    public Entry<Integer> startIntSlider(final Component name, final int value, final int min, final int max) {
        return new Entry<>(name, value, text -> Math.clamp(Integer.parseInt(text), min, max));
    }

    public static final class Entry<T> {
        private final Component name;
        private final Function<String, T> widget;
        private T value;
        private T defaultValue;
        private Consumer<T> saveConsumer;
        private Function<T, Component> nameProvider;

        Entry(final Component label, final T initial, final Function<String, T> parser) {
            name = label;
            value = initial;
            widget = parser;
        }

        /**
         * Only stored in this stub; Cloth Config uses it for the entry's reset button.
         */
        public Entry<T> setDefaultValue(final T value) {
            defaultValue = value;
            return this;
        }

        public Entry<T> setSaveConsumer(final Consumer<T> consumer) {
            saveConsumer = consumer;
            return this;
        }

        public Entry<T> setEnumNameProvider(final Function<T, Component> provider) {
            nameProvider = provider;
            return this;
        }

        /**
         * Returns the builder itself, whereas Cloth Config builds a separate list entry.
         */
        public Entry<T> build() {
            return this;
        }

        void set(final String text) {
            value = widget.apply(text);
        }

        void save() {
            saveConsumer.accept(value);
        }

        @Override
        public String toString() {
            return name.key() + ": " + (nameProvider == null ? value : nameProvider.apply(value).key());
        }
    }
}
