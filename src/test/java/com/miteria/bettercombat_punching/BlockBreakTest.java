/*
 * Checks what an attack leaves in a fresh client's lastAttack: "mine" for an empty hand at a
 * field_1332 target, and "swing" at field_1331 or with block_break_bypass off. It also checks that
 * EmptyHandBlockBreakHandler counts nested push and pop calls and ends inactive even when the
 * attack throws.
 */
package com.miteria.bettercombat_punching;

import static org.junit.jupiter.api.Assertions.*;

import com.miteria.bettercombat_punching.client.EmptyHandBlockBreakHandler;

import net.minecraft.class_239;
import net.minecraft.class_239.class_240;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class BlockBreakTest extends GameTestBase {
    /**
     * Sets the target and the attack press, runs method_1508 and returns what that run left in
     * lastAttack.
     */
    private static String attack(class_310 client, class_240 target) {
        client.field_1765 = new class_239(target);
        client.attackPressed = true;
        client.method_1508();
        return client.lastAttack;
    }

    @Test
    void anEmptyHandMinesTheBlockItLooksAtElseSwingsTheFist() {
        assertEquals("mine", attack(new class_310(), class_240.field_1332));
        assertFalse(EmptyHandBlockBreakHandler.isBypassActive());
        assertEquals("swing", attack(new class_310(), class_240.field_1331));
        config().block_break_bypass = false;
        assertEquals("swing", attack(new class_310(), class_240.field_1332));
    }

    @Test
    void theBypassCountsNestedCallsAndOutlivesNoException() {
        // Two pushes need two pops, so after only one pop the bypass is still on.
        EmptyHandBlockBreakHandler.push();
        EmptyHandBlockBreakHandler.push();
        EmptyHandBlockBreakHandler.pop();
        assertTrue(EmptyHandBlockBreakHandler.isBypassActive());
        EmptyHandBlockBreakHandler.pop();
        assertFalse(EmptyHandBlockBreakHandler.isBypassActive());

        // The override checks that the bypass is on while the attack runs, then throws; the last
        // assertion expects it to be off again afterwards.
        class_310 failing = new class_310() {
            @Override
            protected boolean method_1536() {
                assertTrue(EmptyHandBlockBreakHandler.isBypassActive());
                throw new IllegalStateException("attack failed");
            }
        };
        assertThrows(IllegalStateException.class, () -> attack(failing, class_240.field_1332));
        assertFalse(EmptyHandBlockBreakHandler.isBypassActive());
    }
}
