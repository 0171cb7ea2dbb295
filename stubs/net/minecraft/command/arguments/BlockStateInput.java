// Stand-in for Minecraft's BlockStateInput: a parsed block state and tile NBT, placeable in a world.
package net.minecraft.command.arguments;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockStateInput {
    private final BlockState state;
    private final CompoundNBT nbt;

    public BlockStateInput(BlockState state, CompoundNBT nbt) {
        this.state = state;
        this.nbt = nbt;
    }

    public BlockState func_197231_a() { return state; }

    /**
     * Always returns true here, while Minecraft returns false when setting the block fails.
     */
    public boolean func_197230_a(World world, BlockPos pos, int flags) {
        world.func_180501_a(pos, state, flags);
        TileEntity tile = world.func_175625_s(pos);
        if (nbt != null && tile != null) {
            CompoundNBT tileNbt = nbt.func_74737_b();
            tileNbt.func_74768_a("x", pos.func_177958_n());
            tileNbt.func_74768_a("y", pos.func_177956_o());
            tileNbt.func_74768_a("z", pos.func_177952_p());
            tile.func_230337_a_(state, tileNbt);
        }
        return true;
    }
}
