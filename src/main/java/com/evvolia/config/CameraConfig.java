/*
 * Holds the camera settings as a lazily loaded single instance backed by simplecamera.json in the
 * loader's config directory. Non-transient fields are read and written with Gson. Transient fields
 * hold session-only state: a pending offset captured from freecam, and a camera lock set from the
 * config screen. applyPending copies the pending offset into the live distance, height and
 * sideOffset, then saves. Callers edit the public fields directly and must call save for a change
 * to persist.
 */
package com.evvolia.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_243;

public class CameraConfig {
  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
  private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("simplecamera.json");

  public boolean enabled = true;
  public double distance = 4.0;
  public double height = 0.0;
  public double sideOffset = 0.0;
  public boolean applyToFrontView = true;
  public double freecamSpeed = 1.0;

  /**
   * Gson skips transient fields, so pending and lock values never reach the file and start over on
   * each launch.
   */
  public transient boolean hasPending = false;
  public transient double pendingDistance;
  public transient double pendingHeight;
  public transient double pendingSideOffset;

  public transient boolean lockCamera = false;
  public transient class_243 lockedOffset = null;
  public transient float lockedYaw;
  public transient float lockedPitch;

  private static CameraConfig instance;

  /**
   * Loads on the first call and returns the same object after that, so every caller reads and
   * mutates one instance.
   */
  public static CameraConfig get() {
    if (instance == null) {
      instance = load();
    }
    return instance;
  }

  /**
   * A missing, empty or malformed file, or an IOException, falls back to defaults. Fields absent
   * from the JSON keep their declared values.
   */
  private static CameraConfig load() {
    if (Files.exists(PATH)) {
      try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
        CameraConfig loaded = GSON.fromJson(reader, CameraConfig.class);
        if (loaded != null) {
          return loaded;
        }
      } catch (IOException | JsonParseException e) {
        e.printStackTrace();
      }
    }
    return new CameraConfig();
  }

  public void save() {
    try {
      // Creates the config directory if it is missing; a failed write is printed and the in-memory
      // values remain.
      if (PATH.getParent() != null) {
        Files.createDirectories(PATH.getParent());
      }
      try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
        GSON.toJson(this, writer);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the three offsets and the pending flag are reset; enabled, applyToFrontView and
   * freecamSpeed keep their values. The result is saved at once.
   */
  public void resetToDefaults() {
    distance = 4.0;
    height = 0.0;
    sideOffset = 0.0;
    hasPending = false;
    save();
  }

  public void capturePending(double distance, double height, double sideOffset) {
    this.hasPending = true;
    this.pendingDistance = distance;
    this.pendingHeight = height;
    this.pendingSideOffset = sideOffset;
  }

  public void lockAt(class_243 offsetFromPlayer, float yaw, float pitch) {
    this.lockCamera = true;
    this.lockedOffset = offsetFromPlayer;
    this.lockedYaw = yaw;
    this.lockedPitch = pitch;
  }

  public void unlock() {
    this.lockCamera = false;
  }

  /**
   * Does nothing without a captured offset. Otherwise the pending values replace the live ones and
   * the flag clears, so a second call does nothing until the next capture.
   */
  public void applyPending() {
    if (!hasPending) {
      return;
    }
    this.distance = this.pendingDistance;
    this.height = this.pendingHeight;
    this.sideOffset = this.pendingSideOffset;
    this.hasPending = false;
    save();
  }
}
