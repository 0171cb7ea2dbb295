// Stand-in for Minecraft's ListNBT: an ordered list of tags.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();

    public INBT get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    public INBT set(int i, INBT t) { return list.set(i, t); }
    /**
     * Accepts mixed types; Minecraft's list throws.
     */
    public void add(int i, INBT t) { list.add(i, t); }
    public INBT remove(int i) { return list.remove(i); }
    private INBT at(int i) { return i >= 0 && i < size() ? list.get(i) : null; }
    public CompoundNBT func_150305_b(int i) { return at(i) instanceof CompoundNBT c ? c : new CompoundNBT(); }
    /**
     * Converts any numeric tag, as do the next two; Minecraft gives 0 unless the type matches
     * exactly.
     */
    public double func_150309_d(int i) { return at(i) instanceof NumberNBT n ? n.value().doubleValue() : 0; }
    public int func_186858_c(int i) { return at(i) instanceof NumberNBT n ? n.value().intValue() : 0; }
    public float func_150308_e(int i) { return at(i) instanceof NumberNBT n ? n.value().floatValue() : 0; }
    public int func_230528_d__() { return isEmpty() ? 0 : list.get(0).func_74732_a(); }
    public byte func_74732_a() { return 9; }

    public ListNBT func_74737_b() {
        ListNBT l = new ListNBT();
        for (INBT t : list) l.add(t.func_74737_b());
        return l;
    }

    public void func_74734_a(DataOutput out) throws IOException {
        out.writeByte(func_230528_d__());
        out.writeInt(size());
        for (INBT t : list) t.func_74734_a(out);
    }

    public String toString() { return list.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]")); }
}
