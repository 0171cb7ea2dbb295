// Stand-in for Minecraft's BlockState: a block with its property values.
package net.minecraft.block;

import java.util.*;
import net.minecraft.command.arguments.BlockStateParser;
import net.minecraft.state.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = new LinkedHashMap<>(values);
    }

    public Block func_177230_c() { return block; }
    public Map<Property<?>, Comparable<?>> getValues() { return values; }
    public boolean func_200132_m() { return block.properties.material.solid; }
    public boolean isAir() { return block == Blocks.field_150350_a; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) { return (T) values.get(property); }

    /**
     * Adds any property and makes a new instance; Minecraft throws for a missing one.
     */
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        BlockState state = new BlockState(block, values);
        state.values.put(property, value);
        return state;
    }

    @Override public boolean equals(Object o) { return o instanceof BlockState && ((BlockState) o).block == block && ((BlockState) o).values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return BlockStateParser.func_197247_a(this); }
}
