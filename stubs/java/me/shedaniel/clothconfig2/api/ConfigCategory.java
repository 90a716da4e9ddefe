package me.shedaniel.clothconfig2.api;

/** Stand-in for a Cloth Config category. */
public interface ConfigCategory {
    void addEntry(ConfigEntryBuilder.Entry<?> entry);
}
