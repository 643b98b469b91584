// Stand-in for Minecraft's integrated server, handed to join listeners.
package net.minecraft.server;

public class MinecraftServer {
}
