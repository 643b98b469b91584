// Stand-in for Minecraft's PacketByteBuf over netty's ByteBuf: the reads and writes that the mod uses.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }
    public void writeBoolean(boolean value) { buf.writeBoolean(value); }
    public void writeFloat(float value) { buf.writeFloat(value); }
    public boolean readBoolean() { return buf.readBoolean(); }
    public float readFloat() { return buf.readFloat(); }

    /**
     * Unlike Minecraft's versions, neither this nor method_19772 checks a maximum string length,
     * so long strings never throw.
     */
    public void method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        for (; length > 0x7F; length >>>= 7) {
            buf.writeByte(length & 0x7F | 0x80);
        }
        buf.writeByte(length);
        buf.writeBytes(bytes);
    }

    public String method_19772() {
        int length = 0;
        int part = 0x80;
        for (int shift = 0; (part & 0x80) != 0; shift += 7) {
            part = buf.readByte();
            length |= (part & 0x7F) << shift;
        }
        return buf.readCharSequence(length, StandardCharsets.UTF_8).toString();
    }
}
