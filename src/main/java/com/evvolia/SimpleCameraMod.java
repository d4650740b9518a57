package com.evvolia;

import net.fabricmc.api.ModInitializer;

/**
 * Common entry point. It only supplies MOD_ID.
 */
public class SimpleCameraMod implements ModInitializer {
	public static final String MOD_ID = "simplecamera";

	@Override
	public void onInitialize() {
		// Intentionally empty: client behavior is initialized in SimpleCameraClient.
	}
}
