// Stand-in for Minecraft's byte, int and long array tags as one class.
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;
import java.util.stream.Collectors;

public record ArrayNBT(int type, long[] values) implements INBT {
    public byte func_74732_a() { return (byte) type; }
    public ArrayNBT func_74737_b() { return new ArrayNBT(type, values.clone()); }
    public boolean equals(Object o) { return o instanceof ArrayNBT a && a.type == type && Arrays.equals(a.values, values); }
    public int hashCode() { return Arrays.hashCode(values) + type; }

    public void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(values.length);
        for (long v : values) {
            if (type == 7) out.writeByte((int) v);
            else if (type == 11) out.writeInt((int) v);
            else out.writeLong(v);
        }
    }

    /**
     * Byte elements end in a lowercase b here, unlike Minecraft's uppercase B.
     */
    public String toString() {
        String s = type == 7 ? "b" : type == 11 ? "" : "L";
        return Arrays.stream(values).mapToObj(v -> v + s).collect(Collectors.joining(",", type == 7 ? "[B;" : type == 11 ? "[I;" : "[L;", "]"));
    }
}
