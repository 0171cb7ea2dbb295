// Stand-in for Minecraft's PacketBuffer: ints and resource locations written to bytes and read back in order.
package net.minecraft.network;

import java.io.*;
import net.minecraft.util.ResourceLocation;

public class PacketBuffer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        // Reads see only bytes written before the first read; Netty's buffer also sees later
        // writes.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    public PacketBuffer writeInt(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public int readInt() {
        try {
            return in().readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PacketBuffer func_192572_a(ResourceLocation location) {
        try {
            out.writeUTF(location.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public ResourceLocation func_192575_l() {
        try {
            return new ResourceLocation(in().readUTF());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
