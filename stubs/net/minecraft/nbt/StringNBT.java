// Stand-in for Minecraft's StringNBT.
package net.minecraft.nbt;

import java.io.*;

public record StringNBT(String value) implements INBT {
    /**
     * Unlike Minecraft, never picks single quotes.
     */
    static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
    public byte func_74732_a() { return 8; }
    public StringNBT func_74737_b() { return this; }
    public void func_74734_a(DataOutput out) throws IOException { out.writeUTF(value); }
    public String toString() { return quote(value); }
}
