// Stand-in for Minecraft's DirectionalBlock: a block with a facing.
package net.minecraft.block;

import net.minecraft.state.Property;
import net.minecraft.util.Direction;

public abstract class DirectionalBlock extends Block {
    public static final Property<Direction> field_176387_N = new Property<>("facing", Direction.values());

    protected DirectionalBlock(Properties properties) {
        super(properties);
        defaults.put(field_176387_N, Direction.NORTH);
    }
}
