/*
 * A block that always has a tile entity: each placed block gets its own TileEntityCircle, and that
 * entity holds its texture.
 */
package oneblock.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

import oneblock.OneBlock;
import oneblock.blocks.tileentities.TileEntityCircle;

public class CircleBlock extends Block {
    public CircleBlock() {
        super(Properties.func_200945_a(Material.field_175972_I).func_200948_a(-1F, 3600000.8f).func_222380_e());
        this.setRegistryName(OneBlock.MODID, "circle");
    }

    /**
     * Returning true for every state makes Forge call createTileEntity below.
     */
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each call yields a new entity with the default texture.
        return new TileEntityCircle();
    }
}
