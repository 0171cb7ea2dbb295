/*
 * Gives Forge the circle's unbaked model. Baking ignores every argument it receives and returns a
 * new BakeCircle. The texture list names a single material, BakeCircle.BASE_TEXTURE on the atlas
 * PlayerContainer.field_226615_c_, so that sprite is loaded before baking.
 */
package oneblock.render;

import com.mojang.datafixers.util.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IModelTransform;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelConfiguration;
import net.minecraftforge.client.model.geometry.IModelGeometry;

/**
 * The circle's unbaked model. It has no quads of its own: BakeCircle takes them, per block, from
 * the model its texture names, so only the particle texture is needed here.
 */
public class CircleModelGeometry implements IModelGeometry<CircleModelGeometry> {
    /**
     * Owner, bakery, sprite getter, transform, overrides and location all go unused, so each call
     * gives a separate BakeCircle that is built the same way.
     */
    @Override
    public IBakedModel bake(IModelConfiguration owner, ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform modelTransform, ItemOverrideList overrides, ResourceLocation modelLocation) {
        return new BakeCircle();
    }

    @Override
    public Collection<RenderMaterial> getTextures(IModelConfiguration owner, Function<ResourceLocation, IUnbakedModel> modelGetter, Set<Pair<String, String>> missingTextureErrors) {
        // Only this one material is reported, and missingTextureErrors is never written here, so
        // no texture error can come from this geometry.
        return Collections.singletonList(new RenderMaterial(PlayerContainer.field_226615_c_, BakeCircle.BASE_TEXTURE));
    }
}
