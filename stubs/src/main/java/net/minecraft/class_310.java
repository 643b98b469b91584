// Stand-in for Minecraft's client (MinecraftClient): the local player, the crosshair, attack input, joining and leaving.
package net.minecraft;

import net.bettercombat.logic.WeaponRegistry;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    public class_746 field_1724 = new class_746();
    public class_239 field_1765;
    public boolean attackPressed;
    public String lastAttack;
    private class_634 connection;

    public void joinIntegratedServer() {
        connection = new class_634(this);
        class_3222 player = new class_3222();
        player.field_13987 = new class_3244(player, connection);
        // Join listeners get a null packet sender here, whereas Fabric hands them a real one.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, new MinecraftServer());
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, this);
    }

    public void method_1508() {
        if (attackPressed) {
            attackPressed = false;
            method_1536();
        }
    }

    protected boolean method_1536() {
        if (WeaponRegistry.getAttributes(field_1724.method_6047()) != null) {
            lastAttack = "swing";
            return false;
        }
        boolean atBlock = field_1765 != null && field_1765.method_17783() == class_239.class_240.field_1332;
        lastAttack = atBlock ? "mine" : "miss";
        return atBlock;
    }
}
