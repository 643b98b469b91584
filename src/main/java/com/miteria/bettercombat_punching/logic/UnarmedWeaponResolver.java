package com.miteria.bettercombat_punching.logic;

import com.miteria.bettercombat_punching.BetterCombatPunching;
import com.miteria.bettercombat_punching.client.EmptyHandBlockBreakHandler;

import java.util.Map;

import net.bettercombat.api.AttributesContainer;
import net.bettercombat.api.WeaponAttributes;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class UnarmedWeaponResolver {
    private UnarmedWeaponResolver() {
    }

    /**
     * Handler for {@link WeaponRegistryMixin}
     */
    public static WeaponAttributes resolve(class_1799 stack, Map<class_2960, AttributesContainer> containers) {
        // Null lets Better Combat's own lookup continue; only an empty stack gets the
        // preset.
        if (stack == null || !stack.method_7960()) {
            return null;
        }

        // While the block-break bypass is active, empty hands get no preset attributes.
        if (!BetterCombatPunching.isEnabled() || EmptyHandBlockBreakHandler.isBypassActive()) {
            return null;
        }

        class_2960 preset = BetterCombatPunching.activePreset();

        // The loaded registry wins; the jar is read only when the preset is absent there.
        AttributesContainer container = containers.get(preset);
        if (container != null) {
            return container.attributes();
        }

        // Fallback: read the preset straight from the mod jars when
        // Better Combat's registry doesn't have it.
        return WeaponPresetLoader.loadFromJar(preset);
    }
}
