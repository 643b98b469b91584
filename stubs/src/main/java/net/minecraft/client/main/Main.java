// Stand-in for the game's client main class: starts the mods, then plays one short single-player session through them.
package net.minecraft.client.main;

import net.bettercombat.api.AttributesContainer;
import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.logic.PlayerAttackHelper;
import net.bettercombat.logic.WeaponRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class Main {
    /**
     * Unlike the game's main, which parses these launch arguments, this stub ignores args and runs
     * one fixed scripted session.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        FabricLoader.getInstance().startMods();
        class_2960 sword = new class_2960("minecraft:iron_sword");
        WeaponRegistry.register(sword, new AttributesContainer(null, new WeaponAttributes("sword", 3.0)));
        class_310 client = new class_310();
        class_1657 player = client.field_1724;
        client.joinIntegratedServer();
        System.out.println("Empty hand: " + WeaponRegistry.getAttributes(player.method_6047()));
        System.out.println("Empty hand cooldown: " + PlayerAttackHelper.getAttackCooldownTicksCapped(player));
        player.mainHand = new class_1799(sword);
        System.out.println("Sword, empty offhand, dual wielding: " + PlayerAttackHelper.isDualWielding(player));
        System.out.println("Sword, empty offhand, offhand attack: " + PlayerAttackHelper.shouldAttackWithOffHand(player, 1));
        player.mainHand = class_1799.EMPTY;
        client.field_1765 = new class_239(class_239.class_240.field_1332);
        client.attackPressed = true;
        client.method_1508();
        System.out.println("Empty hand attack at a block: " + client.lastAttack);
        client.disconnect();
    }
}
