package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;

/** Stand-in for Fabric Loader: the game folder is the working directory. */
public final class FabricLoader {
    public static FabricLoader getInstance() {
        return new FabricLoader();
    }

    /**
     * A relative path, resolved against the working directory; Fabric Loader returns the config
     * folder inside the game directory.
     */
    public Path getConfigDir() {
        return Path.of("config");
    }

    public <T> List<T> getEntrypoints(final String key, final Class<T> type) throws Exception {
        final List<T> entrypoints = new ArrayList<>();
        for (final String name : list("entrypoints", key)) {
            entrypoints.add(type.cast(Class.forName(name).getConstructor().newInstance()));
        }
        return entrypoints;
    }

    public static List<String> list(final String... path) throws Exception {
        final List<String> names = new ArrayList<>();
        for (final URL mod : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
            JsonElement element = JsonParser.parseReader(new InputStreamReader(mod.openStream()));
            for (final String key : path) {
                element = element.getAsJsonObject().get(key);
            }
            element.getAsJsonArray().forEach(name -> names.add(name.getAsString()));
        }
        return names;
    }
}
