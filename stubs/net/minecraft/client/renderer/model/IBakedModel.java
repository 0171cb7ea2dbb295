// Stand-in for Minecraft's IBakedModel (with Forge's model data getQuads).
package net.minecraft.client.renderer.model;

import java.util.*;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.client.model.data.IModelData;

public interface IBakedModel {
    List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand);

    default List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData extraData) { return func_200117_a(state, side, rand); }
    /**
     * Minecraft leaves these methods abstract; here each returns a fixed value, the last one null.
     */
    default boolean func_177555_b() { return true; }
    default boolean func_177556_c() { return false; }
    default boolean func_188618_c() { return false; }
    default boolean func_230044_c_() { return true; }
    default ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }
    default TextureAtlasSprite func_177554_e() { return null; }
}
