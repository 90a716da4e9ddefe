/*
 * Holds the mod's three settings as a lazily loaded shared instance, persisted as pretty-printed
 * JSON in the Fabric config directory. load reads the file and falls back to defaults when it is
 * missing, unreadable or empty. sanitize then repairs a null mode and an out-of-range strength.
 * save sanitizes and writes the current instance.
 */
package eu.rentaro.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class HConfig {
    public static final boolean DEFAULT_ENABLE = true;
    public static final SwingMode DEFAULT_MODE = SwingMode.MODE_1;
    public static final int DEFAULT_STRENGTH = 20;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "swing-animation.json";

    private static HConfig instance;

    public boolean enable = DEFAULT_ENABLE;
    public SwingMode mode = DEFAULT_MODE;
    public int strength = DEFAULT_STRENGTH;

    public static HConfig get() {
        if (instance == null) {
            load();
        }
        return instance;
    }

    public static void load() {
        final Path path = path();
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                // Gson builds the object through the no-argument constructor, so fields absent
                // from the file keep their defaults; an empty file yields null, which is handled
                // below.
                instance = GSON.fromJson(reader, HConfig.class);
            } catch (Exception ignored) {
                instance = new HConfig();
            }
        } else {
            // instance must be set before save, because save calls get, which would otherwise call
            // load again.
            instance = new HConfig();
            save();
        }
        if (instance == null) {
            instance = new HConfig();
        }
        instance.sanitize();
    }

    public static void save() {
        final HConfig config = get();
        config.sanitize();
        // Write failures are swallowed; the in-memory values stay in effect.
        try {
            final Path path = path();
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(config, writer);
            }
        } catch (Exception ignored) {
        }
    }

    public void setMode(final SwingMode value) {
        this.mode = value == null ? DEFAULT_MODE : value;
    }

    public void setStrength(final int value) {
        // For example, 100 becomes 75 and 5 becomes 20.
        this.strength = Math.clamp(value, 20, 75);
    }

    private void sanitize() {
        if (mode == null) {
            mode = DEFAULT_MODE;
        }
        setStrength(strength);
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    public enum SwingMode {
        MODE_1,
        MODE_2,
        MODE_3,
        MODE_4,
        MODE_5
    }
}
