// Stand-in for Forge's IDynamicBakedModel: a baked model whose quads depend on model data.
package net.minecraftforge.client.model.data;

import java.util.*;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.*;
import net.minecraft.util.Direction;

public interface IDynamicBakedModel extends IBakedModel {
    @Override
    default List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand) { return getQuads(state, side, rand, new ModelDataMap.Builder().build()); }

    @Override
    List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData extraData);
}
