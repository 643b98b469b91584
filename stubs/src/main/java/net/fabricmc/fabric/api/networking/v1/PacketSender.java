// Stand-in for Fabric API's PacketSender: handed to listeners, used by none here.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
