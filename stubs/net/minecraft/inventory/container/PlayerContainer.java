// Stand-in for Minecraft's PlayerContainer: only the block atlas name.
package net.minecraft.inventory.container;

import net.minecraft.util.ResourceLocation;

public class PlayerContainer {
    public static final ResourceLocation field_226615_c_ = new ResourceLocation("textures/atlas/blocks.png");
}
