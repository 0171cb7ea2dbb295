// Stand-in for Minecraft's PistonBlock: next to a redstone block, a neighbour update pushes the block in front one step.
package net.minecraft.block;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PistonBlock extends DirectionalBlock {
    public PistonBlock(Properties properties) { super(properties); }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockPos from) {
        Direction facing = world.func_180495_p(pos).func_177229_b(field_176387_N);
        BlockPos front = pos.func_177972_a(facing);
        BlockState pushed = world.func_180495_p(front);
        boolean powered = false;
        for (Direction side : Direction.values())
            powered |= world.func_180495_p(pos.func_177972_a(side)).func_177230_c() == Blocks.field_150451_bX;
        // Powered only by an adjacent redstone block and moving one block, unlike Minecraft's
        // piston, which pushes up to twelve.
        if (!powered || pushed.func_177230_c() instanceof PistonHeadBlock) return;
        if (!pushed.isAir()) world.func_175656_a(front.func_177972_a(facing), pushed);
        world.func_175656_a(front, Blocks.field_150332_K.func_176223_P().func_206870_a(field_176387_N, facing));
    }
}
