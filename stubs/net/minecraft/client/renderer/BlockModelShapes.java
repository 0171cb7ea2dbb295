// Stand-in for Minecraft's BlockModelShapes: the model manager, and the model name of a block state.
package net.minecraft.client.renderer;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.*;
import net.minecraft.command.arguments.BlockStateParser;

public class BlockModelShapes {
    private final ModelManager manager = new ModelManager();

    public ModelManager func_178126_b() { return manager; }

    public static ModelResourceLocation func_209554_c(BlockState state) {
        String name = BlockStateParser.func_197247_a(state);
        return new ModelResourceLocation(name.contains("[") ? name.replace("[", "#").replace("]", "") : name + "#");
    }
}
