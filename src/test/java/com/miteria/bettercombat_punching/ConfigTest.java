/*
 * Checks the config file both ways: a first start writes the defaults with their comment lines and
 * without cachedPresetId, and an edited file is read back into BetterCombatPunching's getters. A
 * fist_preset that can't be parsed, or is null, falls back to DEFAULT_FIST_PRESET_ID.
 */
package com.miteria.bettercombat_punching;

import static org.junit.jupiter.api.Assertions.*;

import com.miteria.bettercombat_punching.config.PunchingConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class ConfigTest extends GameTestBase {
    @Test
    void theFirstStartWritesTheDefaultsAndAnEditedFileIsRead() throws Exception {
        Path file = gameDir.resolve("config/bettercombat_punching.json5");
        // Without the file, register takes the branch that writes the defaults.
        Files.deleteIfExists(file);
        PunchingConfig.register();
        String written = Files.readString(file);
        assertTrue(written.contains("  // Empty hands attack with the fist preset\n  \"enabled\": true,\n"), written);
        assertTrue(written.contains("weapon\n  // Only applies while enabled is true\n  \"prevent_empty_offhand_attack\": true\n}"), written);
        assertFalse(written.contains("cachedPresetId"), written);

        // Every true becomes false, 3.0 becomes 2.5 and the preset gets spaces around it, so each
        // setting proves it was read and the padded id is still accepted.
        Files.writeString(file, written.replace("true", "false").replace("3.0", "2.5").replace("\"bettercombat:fist\"", "\" testns:jab \""));
        PunchingConfig.register();
        assertFalse(BetterCombatPunching.isEnabled());
        assertEquals(2.5f, BetterCombatPunching.cooldownMultiplier());
        assertEquals(new class_2960("testns", "jab"), BetterCombatPunching.activePreset());
        assertFalse(config().block_break_bypass || config().prevent_empty_offhand_attack);
    }

    @Test
    void anUnparsableOrMissingFistPresetFallsBackToTheDefault() {
        config().fist_preset = "Not An Id!";
        assertEquals(PunchingConfig.DEFAULT_FIST_PRESET_ID, config().fistPreset());
        PunchingConfig.INSTANCE = new PunchingConfig();
        config().fist_preset = null;
        assertEquals(PunchingConfig.DEFAULT_FIST_PRESET_ID, config().fistPreset());
    }
}
