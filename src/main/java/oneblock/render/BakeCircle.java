/*
 * Supplies block quads at render time by borrowing another baked model. The name stored under
 * TileEntityCircle.TEXTURE in the model data picks a model, and that model's quads are returned as
 * they are. With no block state or no name in the data, the missing model's quads are used
 * instead. Every other model property is a fixed constant, and the particle sprite is BASE_TEXTURE
 * taken from an atlas.
 */
package oneblock.render;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.data.IDynamicBakedModel;
import net.minecraftforge.client.model.data.IModelData;

import oneblock.blocks.tileentities.TileEntityCircle;

public class BakeCircle implements IDynamicBakedModel {

    public static final ResourceLocation BASE_TEXTURE = new ResourceLocation("minecraft", "block/stone");

    @Override
    public List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData extra) {
        if(state == null)
            return missing(state, side, rand);
        // The lookup runs on every getQuads call with nothing cached here. The same side, random
        // and data are passed through to the named model.
        String textureName = extra.getData(TileEntityCircle.TEXTURE);
        if(textureName==null)
            return missing(state, side, rand);
        IBakedModel texture = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178126_b().func_174953_a(new ModelResourceLocation(textureName));
        return texture.getQuads(state, side, rand, extra);

    }

    private List<BakedQuad> missing(BlockState state, Direction side, Random rand){
        return Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178126_b().func_174951_a().func_200117_a(state, side, rand);
    }

    /**
     * The four boolean overrides below all return false, and the override list is the static one
     * held by ItemOverrideList.
     */
    @Override
    public boolean func_177555_b() {
        return false;
    }

    @Override
    public boolean func_177556_c() {
        return false;
    }

    @Override
    public boolean func_188618_c() {
        return false;
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return ItemOverrideList.field_188022_a;
    }

    @Override
    public boolean func_230044_c_() {
        return false;
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return Minecraft.func_71410_x().func_228015_a_(PlayerContainer.field_226615_c_).apply(BASE_TEXTURE);
    }
}
