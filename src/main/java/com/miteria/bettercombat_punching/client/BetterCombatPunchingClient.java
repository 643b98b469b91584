/*
 * Lets the server's settings override the local config on the client: each settings packet
 * replaces what BetterCombatPunching reads, and disconnecting clears it so the local config
 * applies again.
 */
package com.miteria.bettercombat_punching.client;

import com.miteria.bettercombat_punching.BetterCombatPunching;
import com.miteria.bettercombat_punching.network.PunchingNetwork;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class BetterCombatPunchingClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Apply the settings sent by the server
        ClientPlayNetworking.registerGlobalReceiver(PunchingNetwork.SETTINGS_PACKET, (client, handler, buf, sender) -> {
            // Once this runs, isEnabled, cooldownMultiplier and activePreset return the decoded
            // values, until the next packet or a disconnect.
            BetterCombatPunching.useServerSettings(PunchingNetwork.readSettings(buf));
        });

        // Drop server-provided settings again when leaving the server
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> BetterCombatPunching.forgetServerSettings());
    }
}
