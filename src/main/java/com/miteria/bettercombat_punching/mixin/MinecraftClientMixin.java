/*
 * Routes one call inside the client's input handling through EmptyHandBlockBreakHandler. When
 * shouldBypass agrees, the handler raises a per-thread bypass counter for exactly that call, and
 * while it is raised UnarmedWeaponResolver returns no fist preset.
 */
package com.miteria.bettercombat_punching.mixin;

import com.miteria.bettercombat_punching.client.EmptyHandBlockBreakHandler;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = class_310.class, priority = 2000)
public abstract class MinecraftClientMixin {
    /**
     * Wraps only the attack call inside the input handling, so the bypass counter covers exactly
     * that call.
     */
    @WrapOperation(
        method = "method_1508()V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_310;method_1536()Z")
    )
    private boolean bettercombat_punching$mineWithEmptyHand(class_310 client, Operation<Boolean> original) {
        // The wrapped call's result is passed back unchanged; only whether the counter is raised
        // around it differs.
        return EmptyHandBlockBreakHandler.handleAttackInput(client, original);
    }
}
