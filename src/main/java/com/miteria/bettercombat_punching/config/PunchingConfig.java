/*
 * Holds the mod's user settings, registered with the Necronomicon config API and read through
 * get(). get() returns a default-valued instance while INSTANCE is still null. fistPreset() parses
 * the fist_preset string into an identifier on its first call and keeps that result.
 */
package com.miteria.bettercombat_punching.config;

import elocindev.necronomicon.api.config.v1.NecConfigAPI;
import elocindev.necronomicon.config.Comment;
import elocindev.necronomicon.config.Comments;
import elocindev.necronomicon.config.NecConfig;

import net.minecraft.class_2960;

public class PunchingConfig {

    public static final String DEFAULT_FIST_PRESET = "bettercombat:fist";
    /**
     * Built once when the class loads; fistPreset() returns it when fist_preset is null or does
     * not parse.
     */
    public static final class_2960 DEFAULT_FIST_PRESET_ID = new class_2960(DEFAULT_FIST_PRESET);

    public static String getFile() {
        return NecConfigAPI.getFile("bettercombat_punching.json5");
    }

    public static void register() {
        NecConfigAPI.registerConfig(PunchingConfig.class);
    }

    /**
     * Keeps the field defaults, so callers of get() that run before INSTANCE is set still see
     * enabled true, a 3.0 multiplier, the default preset and both other switches on.
     */
    private static final PunchingConfig FALLBACK = new PunchingConfig();

    public static PunchingConfig get() {
        return INSTANCE != null ? INSTANCE : FALLBACK;
    }

    @NecConfig
    public static PunchingConfig INSTANCE;

    @Comment("Empty hands attack with the fist preset")
    public boolean enabled = true;

    @Comment("Better Combat weapon attributes preset used for empty hands")
    public String fist_preset = DEFAULT_FIST_PRESET;

    @Comment("Punches take this many times longer than a normal empty hand swing")
    public float unarmed_cooldown_multiplier = 3.0f;

    @Comment("Looking at a block with an empty hand mines it instead of punching")
    public boolean block_break_bypass = true;

    @Comments({
        @Comment("No offhand swing when the offhand is empty and the main hand holds a weapon"),
        @Comment("Only applies while enabled is true")
    })
    public boolean prevent_empty_offhand_attack = true;

    /**
     * Once set, it is kept for the life of this instance, so fist_preset is read only on the first
     * fistPreset() call.
     */
    private transient class_2960 cachedPresetId;

    public class_2960 fistPreset() {
        if (cachedPresetId == null) {
            // Whitespace is trimmed. A null or unparsable fist_preset uses
            // DEFAULT_FIST_PRESET_ID, so this never returns null.
            class_2960 parsed = fist_preset == null ? null : class_2960.method_12829(fist_preset.trim());
            cachedPresetId = parsed != null ? parsed : DEFAULT_FIST_PRESET_ID;
        }
        return cachedPresetId;
    }
}
