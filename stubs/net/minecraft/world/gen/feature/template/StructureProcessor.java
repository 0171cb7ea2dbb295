// Stand-in for Minecraft's StructureProcessor: changes or drops a template block as it is placed.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public abstract class StructureProcessor {
    public abstract Template.BlockInfo process(IWorldReader world, BlockPos offset, Template.BlockInfo rawInfo, Template.BlockInfo info, PlacementSettings settings);

    protected abstract IStructureProcessorType<?> func_215192_a();
}
