// Stand-in for Minecraft's INBT: a tag of the NBT tree.
package net.minecraft.nbt;

import java.io.*;

public interface INBT {
    byte func_74732_a();
    INBT func_74737_b();
    void func_74734_a(DataOutput out) throws IOException;
}
