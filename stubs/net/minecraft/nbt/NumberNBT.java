// Stand-in for Minecraft's numeric tags (byte, short, int, long, float, double) as one class.
package net.minecraft.nbt;

import java.io.*;

public record NumberNBT(int type, Number value) implements INBT {
    public static NumberNBT ofDouble(double v) { return new NumberNBT(6, v); }
    public static NumberNBT ofFloat(float v) { return new NumberNBT(5, v); }
    public byte func_74732_a() { return (byte) type; }
    public NumberNBT func_74737_b() { return this; }
    public String toString() { return value + new String[] {"b", "s", "", "L", "f", "d"}[type - 1]; }

    public void func_74734_a(DataOutput out) throws IOException {
        switch (type) {
            case 1 -> out.writeByte(value.byteValue());
            case 2 -> out.writeShort(value.shortValue());
            case 3 -> out.writeInt(value.intValue());
            case 4 -> out.writeLong(value.longValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }
}
