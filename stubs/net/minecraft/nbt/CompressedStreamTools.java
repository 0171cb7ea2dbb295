// Stand-in for Minecraft's CompressedStreamTools: gzipped binary NBT.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.*;

public class CompressedStreamTools {
    public static CompoundNBT func_74796_a(InputStream in) throws IOException {
        try (DataInputStream d = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
            // The root's type byte is skipped unchecked; Minecraft throws an IOException when the
            // root is not a compound.
            d.readByte();
            d.readUTF();
            return (CompoundNBT) read(10, d);
        }
    }

    public static void func_74799_a(CompoundNBT nbt, OutputStream out) throws IOException {
        try (DataOutputStream d = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
            d.writeByte(10);
            d.writeUTF("");
            nbt.func_74734_a(d);
        }
    }

    public static CompoundNBT func_244263_a(File f) throws IOException { return func_74796_a(new FileInputStream(f)); }

    public static void func_244264_a(CompoundNBT nbt, File f) throws IOException {
        // Creates missing parent folders, which Minecraft's version does not.
        f.getAbsoluteFile().getParentFile().mkdirs();
        func_74799_a(nbt, new FileOutputStream(f));
    }

    private static INBT read(int type, DataInput in) throws IOException {
        switch (type) {
            case 1: return new NumberNBT(type, in.readByte());
            case 2: return new NumberNBT(type, in.readShort());
            case 3: return new NumberNBT(type, in.readInt());
            case 4: return new NumberNBT(type, in.readLong());
            case 5: return new NumberNBT(type, in.readFloat());
            case 6: return new NumberNBT(type, in.readDouble());
            case 8: return new StringNBT(in.readUTF());
            case 9:
                ListNBT l = new ListNBT();
                int t = in.readByte();
                for (int n = in.readInt(); n > 0; n--) l.add(read(t, in));
                return l;
            case 10:
                CompoundNBT c = new CompoundNBT();
                for (int e; (e = in.readByte()) != 0; ) c.func_218657_a(in.readUTF(), read(e, in));
                return c;
        }
        long[] v = new long[in.readInt()];
        for (int i = 0; i < v.length; i++) v[i] = type == 7 ? in.readByte() : type == 11 ? in.readInt() : in.readLong();
        return new ArrayNBT(type, v);
    }
}
