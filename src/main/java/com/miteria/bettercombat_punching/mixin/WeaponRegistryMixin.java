/*
 * Gives empty hands weapon attributes by running UnarmedWeaponResolver at the head of
 * WeaponRegistry.getAttributes and passing it the registry's own container map. A non-null answer
 * is returned and the original lookup is skipped; null lets the original lookup run as usual.
 */
package com.miteria.bettercombat_punching.mixin;

import com.miteria.bettercombat_punching.logic.UnarmedWeaponResolver;

import java.util.Map;

import net.bettercombat.api.AttributesContainer;
import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WeaponRegistry.class)
public abstract class WeaponRegistryMixin {
    @Shadow
    static Map<class_2960, AttributesContainer> containers;

    @Inject(method = "getAttributes(Lnet/minecraft/class_1799;)Lnet/bettercombat/api/WeaponAttributes;", at = @At("HEAD"), cancellable = true)
    private static void bettercombat_punching$useFistPreset(class_1799 itemStack, CallbackInfoReturnable<WeaponAttributes> cir) {
        WeaponAttributes attributes = UnarmedWeaponResolver.resolve(itemStack, containers);
        if (attributes != null) {
            cir.setReturnValue(attributes);
        }
    }
}
