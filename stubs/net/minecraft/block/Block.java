// Stand-in for Minecraft's Block: properties, default state, tile entity and neighbour updates.
package net.minecraft.block;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.block.material.Material;
import net.minecraft.item.*;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.*;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    public static class Properties {
        final Material material;
        /**
         * Hardness defaults to 1.5 here; Minecraft's block properties start at 0.
         */
        float hardness = 1.5F;
        Supplier<? extends TileEntity> tile;

        private Properties(Material material) { this.material = material; }

        public static Properties func_200945_a(Material material) { return new Properties(material); }

        /**
         * Resistance is dropped here; Minecraft stores it.
         */
        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        public Properties func_222380_e() { return this; }

        public Properties tile(Supplier<? extends TileEntity> tile) {
            this.tile = tile;
            return this;
        }
    }

    final Properties properties;
    protected final Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();

    public Block(Properties properties) { this.properties = properties; }

    /**
     * A new state each call, where Minecraft returns one shared default instance.
     */
    public BlockState func_176223_P() { return new BlockState(this, defaults); }
    public float getHardness() { return properties.hardness; }
    public boolean hasTileEntity(BlockState state) { return properties.tile != null; }
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return properties.tile == null ? null : properties.tile.get(); }
    public void neighborChanged(World world, BlockPos pos, BlockPos from) {}

    public static Block func_149634_a(Item item) { return item instanceof BlockItem ? ((BlockItem) item).func_179223_d() : Blocks.field_150350_a; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<BlockState> getStates() {
        List<BlockState> states = new ArrayList<>();
        states.add(func_176223_P());
        for (Property property : defaults.keySet()) {
            List<BlockState> next = new ArrayList<>();
            for (BlockState state : states)
                for (Object value : property.func_177700_c()) next.add(state.func_206870_a(property, (Comparable) value));
            states = next;
        }
        return states;
    }
}
