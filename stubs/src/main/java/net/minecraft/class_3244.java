// Stand-in for Minecraft's ServerPlayNetworkHandler: a server player's connection to the client's end of it.
package net.minecraft;

public class class_3244 {
    public final class_3222 field_14140;
    public final class_634 peer;

    public class_3244(class_3222 player, class_634 peer) {
        this.field_14140 = player;
        this.peer = peer;
    }
}
