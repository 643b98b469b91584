package com.miteria.bettercombat_punching.logic;

import com.miteria.bettercombat_punching.BetterCombatPunching;
import com.miteria.bettercombat_punching.config.PunchingConfig;

import net.minecraft.class_1657;

public final class UnarmedCombatHelper {
    private UnarmedCombatHelper() {
    }

    /**
     * Handler for {@link PlayerAttackHelperMixin}
     */
    public static float calculateAttackCooldown(float ticks, class_1657 player) {
        // Scales only when the main hand is empty and punching is enabled, e.g. 8 ticks times 3.0
        // gives 24. Otherwise ticks are returned unchanged.
        if (player != null
                && player.method_6047().method_7960()
                && BetterCombatPunching.isEnabled()) {
            return ticks * BetterCombatPunching.cooldownMultiplier();
        }
        return ticks;
    }

    /**
     * Handler for {@link PlayerAttackHelperMixin}
     */
    public static boolean shouldAttackWithOffHand(boolean attacksWithOffhand, class_1657 player) {
        return attacksWithOffhand && !isOnlyMainHandArmed(player);
    }

    /**
     * Handler for {@link PlayerAttackHelperMixin}
     */
    public static boolean isDualWielding(boolean isDualWielding, class_1657 player) {
        return isDualWielding && !isOnlyMainHandArmed(player);
    }

    /**
     * True only with punching enabled, prevent_empty_offhand_attack on, an item in the main hand
     * and an empty offhand; callers then force false.
     */
    public static boolean isOnlyMainHandArmed(class_1657 player) {
        if (player != null
                && BetterCombatPunching.isEnabled()
                && PunchingConfig.get().prevent_empty_offhand_attack) {
            return !player.method_6047().method_7960() && player.method_6079().method_7960();
        }
        return false;
    }
}
