/*
 * Changes three results of Better Combat's PlayerAttackHelper after they are computed. The capped
 * attack cooldown is scaled for empty-handed players, and the off-hand attack and dual-wield
 * checks are forced false when UnarmedCombatHelper finds that only the main hand holds an item.
 * Each hook gets the original return value first, then the target method's arguments.
 */
package com.miteria.bettercombat_punching.mixin;

import com.miteria.bettercombat_punching.logic.UnarmedCombatHelper;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.bettercombat.logic.PlayerAttackHelper;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(PlayerAttackHelper.class)
public abstract class PlayerAttackHelperMixin {
    @ModifyReturnValue(
        method = "getAttackCooldownTicksCapped(Lnet/minecraft/class_1657;)F",
        at = @At("RETURN")
    )
    private static float bettercombat_punching$slowPunches(float ticks, class_1657 player) {
        // The scaling runs on the already capped value, so the result can be above the cap; for
        // example, a 3.0 multiplier triples it.
        return UnarmedCombatHelper.calculateAttackCooldown(ticks, player);
    }

    @ModifyReturnValue(
        method = "shouldAttackWithOffHand(Lnet/minecraft/class_1657;I)Z",
        at = @At("RETURN")
    )
    private static boolean bettercombat_punching$skipEmptyOffhandAttack(
            boolean attacksWithOffhand,
            class_1657 player,
            int comboCount
    ) {
        // comboCount is only there to match the target method's signature and is not used.
        return UnarmedCombatHelper.shouldAttackWithOffHand(attacksWithOffhand, player);
    }

    @ModifyReturnValue(
        method = "isDualWielding(Lnet/minecraft/class_1657;)Z",
        at = @At("RETURN")
    )
    private static boolean bettercombat_punching$skipEmptyOffhandDualWield(boolean dualWielding, class_1657 player) {
        return UnarmedCombatHelper.isDualWielding(dualWielding, player);
    }
}
