// Stand-in for Minecraft's PistonHeadBlock.
package net.minecraft.block;

public class PistonHeadBlock extends DirectionalBlock {
    public PistonHeadBlock(Properties properties) { super(properties); }
}
