// Stand-in for Minecraft's BlockItem: the item of a block, under the block's name.
package net.minecraft.item;

import net.minecraft.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        super(new Properties());
        this.block = block;
        setRegistryName(block.getRegistryName().toString());
    }

    public Block func_179223_d() { return block; }

    @Override protected String getTranslationKey() { return "block." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a(); }
}
