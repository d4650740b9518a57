package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for the game's text (intermediary class_2561). A translatable key resolves through the
 * assets/NAMESPACE/lang/en_us.json files on the class path, of the game and of each mod; an
 * unknown key shows as itself.
 */
public class class_2561 {
  private static Map<String, String> lang;

  private final String key;
  private final Object[] args;
  private String suffix = "";

  private class_2561(String key, Object[] args) {
    this.key = key;
    this.args = args;
  }

  public static class_2561 method_43471(String key) {
    return new class_2561(key, new Object[0]);
  }

  public static class_2561 method_43469(String key, Object... args) {
    return new class_2561(key, args);
  }

  public static class_2561 method_43473() {
    return method_43471("");
  }

  public class_2561 method_27661() {
    return new class_2561(key, args).method_27693(suffix);
  }

  public class_2561 method_27693(String text) {
    suffix += text;
    return this;
  }

  @Override
  public String toString() {
    // Gives the resolved, formatted text in this stub, whereas in the game toString gives a debug
    // form of the text's content and the displayed string comes from a separate method.
    return String.format(lang().getOrDefault(key, key), args) + suffix;
  }

  private static synchronized Map<String, String> lang() {
    if (lang == null) {
      lang = new HashMap<>();
      List<String> namespaces = new ArrayList<>(List.of("minecraft"));
      FabricLoader.mods().forEach(mod -> namespaces.add(mod.get("id").getAsString()));
      for (String namespace : namespaces) {
        InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
          continue;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
          lang.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }
    }
    return lang;
  }
}
