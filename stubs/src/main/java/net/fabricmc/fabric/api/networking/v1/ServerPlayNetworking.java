// Stand-in for Fabric API's server networking: packets go to the integrated server's client in this JVM.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public final class ServerPlayNetworking {
    public static boolean canSend(class_3222 player, class_2960 channel) {
        return ClientPlayNetworking.RECEIVERS.containsKey(channel);
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_634 connection = player.field_13987.peer;
        ClientPlayNetworking.RECEIVERS.get(channel).receive(connection.client, connection, buf, null);
    }
}
