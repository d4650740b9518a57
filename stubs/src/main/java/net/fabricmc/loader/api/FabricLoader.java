package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Fabric loader: the config folder under the working directory, and the
 * entrypoints that the fabric.mod.json files on the class path list.
 */
public class FabricLoader {
  private static final FabricLoader INSTANCE = new FabricLoader();

  public static FabricLoader getInstance() {
    return INSTANCE;
  }

  public Path getConfigDir() {
    return Path.of("config").toAbsolutePath();
  }

  /** Creates the classes listed under the key, mod by mod. */
  public <T> List<T> getEntrypoints(String key, Class<T> type) {
    List<T> entrypoints = new ArrayList<>();
    for (JsonObject mod : mods()) {
      JsonObject all = mod.getAsJsonObject("entrypoints");
      if (all == null || !all.has(key)) {
        continue;
      }
      for (JsonElement name : all.getAsJsonArray(key)) {
        try {
          entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
      }
    }
    return entrypoints;
  }

  /** Every fabric.mod.json on the class path. */
  public static List<JsonObject> mods() {
    List<JsonObject> mods = new ArrayList<>();
    try {
      for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
          mods.add(JsonParser.parseReader(reader).getAsJsonObject());
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return mods;
  }
}
