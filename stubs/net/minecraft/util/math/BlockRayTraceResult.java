// Stand-in for Minecraft's BlockRayTraceResult: the block a look ray hits, or a miss.
package net.minecraft.util.math;

public class BlockRayTraceResult extends RayTraceResult {
    private final BlockPos pos;

    public BlockRayTraceResult(BlockPos pos) { this.pos = pos; }

    @Override public Type func_216346_c() { return pos == null ? Type.MISS : Type.BLOCK; }
    public BlockPos func_216350_a() { return pos; }
}
