// Stand-in for Better Combat's PlayerAttackHelper: attack cooldown and dual wielding of a player's hands.
package net.bettercombat.logic;

import net.minecraft.class_1657;

public class PlayerAttackHelper {
    public static float getAttackCooldownTicksCapped(class_1657 player) {
        return Math.max(1.0f, 20.0f / player.attackSpeed);
    }

    public static boolean isDualWielding(class_1657 player) {
        return WeaponRegistry.getAttributes(player.method_6047()) != null
                && WeaponRegistry.getAttributes(player.method_6079()) != null;
    }

    public static boolean shouldAttackWithOffHand(class_1657 player, int comboCount) {
        return isDualWielding(player) && comboCount % 2 == 1;
    }
}
