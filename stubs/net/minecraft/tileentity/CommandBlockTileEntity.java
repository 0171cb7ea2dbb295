// Stand-in for Minecraft's CommandBlockTileEntity: holds a command (it never runs it).
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;

public class CommandBlockTileEntity extends TileEntity {
    private final CommandBlockLogic logic = new CommandBlockLogic();

    public CommandBlockTileEntity() { super(TileEntityType.COMMAND_BLOCK); }

    public CommandBlockLogic func_145993_a() { return logic; }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        // Only the command is saved here; Minecraft also saves output, success count and flags.
        nbt.func_74778_a("Command", logic.command);
        return nbt;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        logic.command = nbt.func_74779_i("Command");
    }
}
