// Stand-in for Minecraft's TileEntityType: a tile type's name (blocks make their own tiles).
package net.minecraft.tileentity;

import java.util.function.Supplier;
import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    public static final TileEntityType<?> CHEST = new TileEntityType<>().setRegistryName("chest");
    public static final TileEntityType<?> COMMAND_BLOCK = new TileEntityType<>().setRegistryName("command_block");

    public static class Builder<T extends TileEntity> {
        /**
         * The factory and blocks are dropped here; Minecraft's built type makes tiles with the
         * factory.
         */
        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) { return new Builder<>(); }

        public TileEntityType<T> func_206865_a(Object dataFixerType) { return new TileEntityType<>(); }
    }
}
