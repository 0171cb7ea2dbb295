// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.util.math;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.util.*;

public class BlockPos {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }
    public BlockPos func_177982_a(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos func_177971_a(BlockPos o) { return func_177982_a(o.x, o.y, o.z); }
    public BlockPos func_177972_a(Direction d) { return func_177982_a(d.x, d.y, d.z); }

    public BlockPos func_190942_a(Rotation rotation) {
        switch (rotation) {
            case CLOCKWISE_90: return new BlockPos(-z, y, x);
            case CLOCKWISE_180: return new BlockPos(-x, y, -z);
            case COUNTERCLOCKWISE_90: return new BlockPos(z, y, -x);
            default: return this;
        }
    }

    /**
     * Each position is a new BlockPos here, while Minecraft's stream reuses one mutable position
     * that must be copied before it is kept.
     */
    public static Stream<BlockPos> func_229383_a_(MutableBoundingBox box) {
        List<BlockPos> all = new ArrayList<>();
        for (int i = Math.min(box.field_78897_a, box.field_78893_d); i <= Math.max(box.field_78897_a, box.field_78893_d); i++)
            for (int j = Math.min(box.field_78895_b, box.field_78894_e); j <= Math.max(box.field_78895_b, box.field_78894_e); j++)
                for (int k = Math.min(box.field_78896_c, box.field_78892_f); k <= Math.max(box.field_78896_c, box.field_78892_f); k++)
                    all.add(new BlockPos(i, j, k));
        return all.stream();
    }

    @Override public boolean equals(Object o) { return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return x + ", " + y + ", " + z; }
}
