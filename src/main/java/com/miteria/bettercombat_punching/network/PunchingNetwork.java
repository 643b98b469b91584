/*
 * Syncs the server's punching settings to each player on join: the join hook calls sendSettings,
 * which skips unusable players, then writes the current config into a buffer and sends it on one
 * channel. writeSettings and readSettings share one field order (enabled flag, cooldown float,
 * preset id string), and readSettings returns those values as a SyncedSettings record.
 */
package com.miteria.bettercombat_punching.network;

import com.miteria.bettercombat_punching.BetterCombatPunching;
import com.miteria.bettercombat_punching.config.PunchingConfig;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class PunchingNetwork {
    public static final class_2960 SETTINGS_PACKET = new class_2960(BetterCombatPunching.MOD_ID, "settings");

    private PunchingNetwork() {}

    public static void initServer() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                sendSettings(handler.field_14140));
    }

    public static void sendSettings(class_3222 player) {
        // Returns quietly when there is no player or connection to send through.
        if (player == null || player.field_13987 == null) {
            return;
        }
        // Skips clients that have not registered this channel, so they get no packet.
        if (!ServerPlayNetworking.canSend(player, SETTINGS_PACKET)) {
            return;
        }
        class_2540 buf = PacketByteBufs.create();
        writeSettings(buf, PunchingConfig.get());
        ServerPlayNetworking.send(player, SETTINGS_PACKET, buf);
    }

    /**
     * Changing this order requires the same change in readSettings.
     */
    public static void writeSettings(class_2540 buf, PunchingConfig config) {
        buf.writeBoolean(config.enabled);
        buf.writeFloat(config.unarmed_cooldown_multiplier);
        buf.method_10814(config.fistPreset().toString());
    }

    public static SyncedSettings readSettings(class_2540 buf) {
        boolean enabled = buf.readBoolean();
        float cooldownMultiplier = buf.readFloat();
        class_2960 preset = class_2960.method_12829(buf.method_19772());
        // Fall back to the default preset when the received id cannot be parsed
        return new SyncedSettings(enabled, cooldownMultiplier, preset != null ? preset : PunchingConfig.DEFAULT_FIST_PRESET_ID);
    }

    /**
     * Holds the decoded settings as read by readSettings.
     */
    public record SyncedSettings(boolean enabled, float cooldownMultiplier, class_2960 fistPreset) {}
}
