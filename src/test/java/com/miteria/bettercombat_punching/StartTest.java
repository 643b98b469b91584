/*
 * Runs Main.main with the mods loaded and checks the printed lines: the empty hand's fist
 * attributes, a 15-tick cooldown, no offhand swing beside a sword, and mining at a block.
 */
package com.miteria.bettercombat_punching;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class StartTest extends GameTestBase {
    @Test
    void theGamePlaysThroughTheMod() throws Throwable {
        String out = outputOf(() -> Main.main(new String[0]));
        assertTrue(out.contains("""
                Empty hand: WeaponAttributes[category=fist, attack_range=2.5]
                Empty hand cooldown: 15.0
                Sword, empty offhand, dual wielding: false
                Sword, empty offhand, offhand attack: false
                Empty hand attack at a block: mine
                """), out);
    }
}
