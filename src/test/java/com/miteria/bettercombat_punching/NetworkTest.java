/*
 * Checks the settings sync over the stub networking. Joining the integrated server delivers the
 * server's enabled flag, multiplier and preset, which override the local config until disconnect.
 * A client without the SETTINGS_PACKET receiver gets nothing, and readSettings turns an unparsable
 * preset into the default.
 */
package com.miteria.bettercombat_punching;

import static org.junit.jupiter.api.Assertions.*;

import com.miteria.bettercombat_punching.config.PunchingConfig;
import com.miteria.bettercombat_punching.network.PunchingNetwork;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class NetworkTest extends GameTestBase {
    @Test
    void theServersSettingsHoldFromJoinUntilDisconnect() {
        config().unarmed_cooldown_multiplier = 2.0f;
        config().fist_preset = "testns:jab";
        class_310 client = new class_310();
        client.joinIntegratedServer();
        // Replacing the local config after joining shows that the getters answer from the synced
        // values, not from the local 5.0 and disabled.
        PunchingConfig.INSTANCE = new PunchingConfig();
        config().enabled = false;
        config().unarmed_cooldown_multiplier = 5.0f;
        assertTrue(BetterCombatPunching.isEnabled());
        assertEquals(2.0f, BetterCombatPunching.cooldownMultiplier());
        assertEquals(new class_2960("testns", "jab"), BetterCombatPunching.activePreset());

        client.disconnect();
        assertFalse(BetterCombatPunching.isEnabled());
        assertEquals(5.0f, BetterCombatPunching.cooldownMultiplier());
        assertEquals(PunchingConfig.DEFAULT_FIST_PRESET_ID, BetterCombatPunching.activePreset());
    }

    @Test
    void aClientWithoutTheChannelIsSentNothing() {
        // Removing the receiver makes the stub's canSend false; it is put back so later tests can
        // receive again, and the local multiplier still applies.
        var receiver = ClientPlayNetworking.RECEIVERS.remove(PunchingNetwork.SETTINGS_PACKET);
        new class_310().joinIntegratedServer();
        ClientPlayNetworking.registerGlobalReceiver(PunchingNetwork.SETTINGS_PACKET, receiver);
        config().unarmed_cooldown_multiplier = 5.0f;
        assertEquals(5.0f, BetterCombatPunching.cooldownMultiplier());
    }

    @Test
    void anUnparsablePresetInAPacketGivesTheDefault() {
        // Writes the fields in the order readSettings reads them: a boolean, a float, then the
        // preset as a length-prefixed string.
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(true);
        buf.writeFloat(1.5f);
        buf.method_10814("Bad Preset!");
        assertEquals(new PunchingNetwork.SyncedSettings(true, 1.5f, PunchingConfig.DEFAULT_FIST_PRESET_ID), PunchingNetwork.readSettings(buf));
    }
}
