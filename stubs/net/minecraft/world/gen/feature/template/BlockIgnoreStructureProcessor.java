// Stand-in for Minecraft's BlockIgnoreStructureProcessor: drops template blocks with the given names.
package net.minecraft.world.gen.feature.template;

import java.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class BlockIgnoreStructureProcessor extends StructureProcessor {
    public static final BlockIgnoreStructureProcessor field_215206_c = new BlockIgnoreStructureProcessor("minecraft:structure_block");
    private final List<String> ignored;

    public BlockIgnoreStructureProcessor(String... ignored) { this.ignored = Arrays.asList(ignored); }

    @Override
    public Template.BlockInfo process(IWorldReader world, BlockPos offset, Template.BlockInfo rawInfo, Template.BlockInfo info, PlacementSettings settings) {
        // This checks the raw block's name, while Minecraft checks the processed info's block.
        return ignored.contains(rawInfo.name) ? null : info;
    }

    @Override protected IStructureProcessorType<?> func_215192_a() { return IStructureProcessorType.field_214920_b; }
}
