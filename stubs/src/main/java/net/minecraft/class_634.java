// Stand-in for Minecraft's ClientPlayNetworkHandler: the client's end of a connection.
package net.minecraft;

public class class_634 {
    public final class_310 client;

    public class_634(class_310 client) { this.client = client; }
}
