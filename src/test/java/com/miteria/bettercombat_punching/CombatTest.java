/*
 * Checks how the mod changes WeaponRegistry and PlayerAttackHelper answers for empty hands, with
 * an iron sword as the armed case. The fist preset is read from the registry, or else from the
 * testns mod's weapon_attributes files, with bad or missing files logged, and it is null while
 * disabled. Only an empty main hand gets a longer cooldown, and an empty offhand never dual
 * wields.
 */
package com.miteria.bettercombat_punching;

import static org.junit.jupiter.api.Assertions.*;

import com.miteria.bettercombat_punching.config.PunchingConfig;

import net.bettercombat.api.AttributesContainer;
import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.logic.PlayerAttackHelper;
import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class CombatTest extends GameTestBase {
    private static final class_1799 SWORD = new class_1799(new class_2960("minecraft", "iron_sword"));

    static {
        WeaponRegistry.register(SWORD.item, new AttributesContainer(null, new WeaponAttributes("sword", 3.0)));
    }

    /**
     * Starts from a fresh config so that a previous call's enabled = false can't leak into this
     * lookup.
     */
    private static WeaponAttributes emptyHandWith(String preset) {
        PunchingConfig.INSTANCE = new PunchingConfig();
        config().fist_preset = preset;
        return WeaponRegistry.getAttributes(class_1799.EMPTY);
    }

    @Test
    void anEmptyHandsPresetComesFromTheRegistryElseTheModsFilesWhileEnabled() throws Throwable {
        WeaponRegistry.register(new class_2960("testns", "registered"), new AttributesContainer(null, new WeaponAttributes("registered", 1.0)));
        assertEquals("registered", emptyHandWith("testns:registered").category());
        assertEquals("sword", WeaponRegistry.getAttributes(SWORD).category());
        assertEquals("testns", emptyHandWith("testns:jab").category());

        // A file that fails to decode logs an ERROR naming the file and the mod and gives category
        // other; a missing file logs a WARN and gives null.
        String log = outputOf(() -> assertEquals("other", emptyHandWith("testns:broken").category()));
        assertTrue(log.contains("ERROR") && log.contains("'data/testns/weapon_attributes/broken.json' in mod 'testns'"), log);
        log = outputOf(() -> assertNull(emptyHandWith("testns:missing")));
        assertTrue(log.contains("WARN") && log.contains("'data/testns/weapon_attributes/missing.json' not found"), log);
        emptyHandWith("testns:jab");
        config().enabled = false;
        assertNull(WeaponRegistry.getAttributes(class_1799.EMPTY));
    }

    @Test
    void theCooldownIsMultipliedForAnEmptyMainHandOnly() {
        class_1657 player = new class_1657();
        // The stub gives 20 / 4.0 = 5 ticks, so the empty hand's 15 reflects a multiplier of 3,
        // while the sword keeps 5.
        assertEquals(15.0f, PlayerAttackHelper.getAttackCooldownTicksCapped(player));
        player.mainHand = SWORD;
        assertEquals(5.0f, PlayerAttackHelper.getAttackCooldownTicksCapped(player));
    }

    @Test
    void anEmptyOffhandNeverSwingsWhileTwoSwordsStillDo() {
        class_1657 player = new class_1657();
        player.mainHand = SWORD;
        // Combo count 1 is odd, so in the stub only dual wielding decides both results.
        assertFalse(PlayerAttackHelper.isDualWielding(player) || PlayerAttackHelper.shouldAttackWithOffHand(player, 1));
        player.offHand = SWORD;
        assertTrue(PlayerAttackHelper.isDualWielding(player) && PlayerAttackHelper.shouldAttackWithOffHand(player, 1));
    }
}
