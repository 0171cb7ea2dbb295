// Stand-in for Minecraft's CompoundNBT: an insertion-ordered map of named tags.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

public class CompoundNBT implements INBT {
    /**
     * Keys keep insertion order for func_150296_c, writes and toString; Minecraft's CompoundNBT
     * keeps them in a HashMap, so its order can differ.
     */
    private final Map<String, INBT> map = new LinkedHashMap<>();

    private Number num(String k) { return map.get(k) instanceof NumberNBT n ? n.value() : (Number) 0; }
    private void putNum(String k, int type, Number v) { map.put(k, new NumberNBT(type, v)); }
    public void func_74778_a(String k, String v) { map.put(k, new StringNBT(v)); }
    public String func_74779_i(String k) { return map.get(k) instanceof StringNBT s ? s.value() : ""; }
    public void func_74768_a(String k, int v) { putNum(k, 3, v); }
    public int func_74762_e(String k) { return num(k).intValue(); }
    public void func_74757_a(String k, boolean v) { func_74774_a(k, (byte) (v ? 1 : 0)); }
    public boolean func_74767_n(String k) { return func_74771_c(k) != 0; }
    public void func_74774_a(String k, byte v) { putNum(k, 1, v); }
    public byte func_74771_c(String k) { return num(k).byteValue(); }
    public void func_74783_a(String k, int[] v) { map.put(k, new ArrayNBT(11, Arrays.stream(v).asLongStream().toArray())); }

    public int[] func_74759_k(String k) {
        return map.get(k) instanceof ArrayNBT a && a.type() == 11 ? Arrays.stream(a.values()).mapToInt(v -> (int) v).toArray() : new int[0];
    }

    public INBT func_218657_a(String k, INBT v) { return map.put(k, v); }
    public INBT func_74781_a(String k) { return map.get(k); }
    public CompoundNBT func_74775_l(String k) { return map.get(k) instanceof CompoundNBT c ? c : new CompoundNBT(); }

    public ListNBT func_150295_c(String k, int type) {
        return map.get(k) instanceof ListNBT l && (l.isEmpty() || l.func_230528_d__() == type) ? l : new ListNBT();
    }

    public boolean func_74764_b(String k) { return map.containsKey(k); }

    public boolean func_150297_b(String k, int type) {
        int t = map.containsKey(k) ? map.get(k).func_74732_a() : 0;
        return t == type || type == 99 && t > 0 && t < 7;
    }

    public void func_82580_o(String k) { map.remove(k); }
    public Set<String> func_150296_c() { return map.keySet(); }
    public boolean func_82582_d() { return map.isEmpty(); }
    public byte func_74732_a() { return 10; }

    public CompoundNBT func_74737_b() {
        CompoundNBT c = new CompoundNBT();
        map.forEach((k, v) -> c.map.put(k, v.func_74737_b()));
        return c;
    }

    public void func_74734_a(DataOutput out) throws IOException {
        for (Map.Entry<String, INBT> e : map.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().func_74734_a(out);
        }
        out.writeByte(0);
    }

    public boolean equals(Object o) { return o instanceof CompoundNBT c && c.map.equals(map); }
    public int hashCode() { return map.hashCode(); }

    public String toString() {
        return map.entrySet().stream().map(e -> (e.getKey().matches("[\\w.+-]+") ? e.getKey() : StringNBT.quote(e.getKey())) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
