// Stand-in for Minecraft's Property: a named block state property with its values.
package net.minecraft.state;

import java.util.*;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    @SafeVarargs
    public Property(String name, T... values) {
        this.name = name;
        this.values = Arrays.asList(values);
    }

    public String func_177701_a() { return name; }
    public List<T> func_177700_c() { return values; }
    public Optional<T> func_185929_b(String value) { return values.stream().filter(v -> v.toString().equals(value)).findFirst(); }
}
