// Stand-in for Minecraft's RenderMaterial: a texture in an atlas.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class RenderMaterial {
    private final ResourceLocation texture;

    public RenderMaterial(ResourceLocation atlas, ResourceLocation texture) {
        this.texture = texture;
    }

    public ResourceLocation func_229313_b_() { return texture; }
}
