// Stand-in for Minecraft's JigsawReplacementStructureProcessor: jigsaw blocks become air (their final state is not read).
package net.minecraft.world.gen.feature.template;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class JigsawReplacementStructureProcessor extends StructureProcessor {
    public static final JigsawReplacementStructureProcessor field_215196_a = new JigsawReplacementStructureProcessor();

    @Override
    public Template.BlockInfo process(IWorldReader world, BlockPos offset, Template.BlockInfo rawInfo, Template.BlockInfo info, PlacementSettings settings) {
        // This matches the raw block's name, while Minecraft checks whether the processed info's
        // state is a jigsaw.
        return rawInfo.name.equals("minecraft:jigsaw") ? new Template.BlockInfo(info.field_186242_a, Blocks.field_150350_a.func_176223_P(), null, rawInfo.name) : info;
    }

    @Override protected IStructureProcessorType<?> func_215192_a() { return IStructureProcessorType.field_214920_b; }
}
