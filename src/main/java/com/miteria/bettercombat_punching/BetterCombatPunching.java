package com.miteria.bettercombat_punching;

import com.miteria.bettercombat_punching.config.PunchingConfig;
import com.miteria.bettercombat_punching.network.PunchingNetwork;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every getter prefers settings synced from the server and uses the local config only while none
 * have been received.
 */
public class BetterCombatPunching implements ModInitializer {
	public static final String MOD_ID = "bettercombat_punching";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Settings received from the server; null while the local config applies.
	 */
	private static volatile PunchingNetwork.SyncedSettings serverSettings = null;

	@Override
	public void onInitialize() {
		PunchingConfig.register();
		PunchingNetwork.initServer();
	}

	/**
	 * Use the server's settings instead of the local config for now
	 * @param settings the settings sent by the server
	 */
	public static void useServerSettings(PunchingNetwork.SyncedSettings settings) {
		serverSettings = settings;
	}

	/**
	 * Forget the server's settings, i.e. use the local config for now
	 */
	public static void forgetServerSettings() {
		serverSettings = null;
	}

	/**
	 * @return whether empty-hand punching is currently enabled
	 */
	public static boolean isEnabled() {
		// Read the volatile field once so the null check and the use see the same value, even if a
		// disconnect clears it in between.
		PunchingNetwork.SyncedSettings synced = serverSettings;
		return synced != null ? synced.enabled() : PunchingConfig.get().enabled;
	}

	/**
	 * @return the cooldown multiplier for empty-hand swings, synced from the server when available
	 */
	public static float cooldownMultiplier() {
		PunchingNetwork.SyncedSettings synced = serverSettings;
		return synced != null ? synced.cooldownMultiplier() : PunchingConfig.get().unarmed_cooldown_multiplier;
	}

	/**
	 * @return the weapon attributes preset for empty hands, synced from the server when available
	 */
	public static class_2960 activePreset() {
		PunchingNetwork.SyncedSettings synced = serverSettings;
		// A synced object with a null fistPreset falls back to the local config's preset, so this
		// never returns a null synced value.
		if (synced != null && synced.fistPreset() != null) {
			return synced.fistPreset();
		}
		return PunchingConfig.get().fistPreset();
	}
}
