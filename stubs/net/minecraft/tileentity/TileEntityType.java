// Stand-in for Minecraft's TileEntityType: a named tile factory.
package net.minecraft.tileentity;

import java.util.function.Supplier;
import net.minecraft.block.*;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    public static final TileEntityType<?> CHEST = Builder.func_223042_a(ChestTileEntity::new, Blocks.field_150486_ae).func_206865_a(null).setRegistryName("chest");
    public static final TileEntityType<?> COMMAND_BLOCK = Builder.func_223042_a(CommandBlockTileEntity::new, Blocks.field_150483_bI).func_206865_a(null).setRegistryName("command_block");
    private final Supplier<? extends T> factory;

    private TileEntityType(Supplier<? extends T> factory) { this.factory = factory; }

    public T func_200968_a() { return factory.get(); }

    public static class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;

        private Builder(Supplier<? extends T> factory) { this.factory = factory; }

        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) { return new Builder<>(factory); }

        public TileEntityType<T> func_206865_a(Object dataFixerType) { return new TileEntityType<>(factory); }
    }
}
