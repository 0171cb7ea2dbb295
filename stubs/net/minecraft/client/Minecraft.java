// Stand-in for Minecraft's client: its block models and sprite names, nothing drawn.
package net.minecraft.client;

import java.util.function.Function;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

public class Minecraft {
    private static Minecraft instance = new Minecraft();
    private final BlockRendererDispatcher dispatcher = new BlockRendererDispatcher();

    public static Minecraft func_71410_x() { return instance; }
    public static void reset() { instance = new Minecraft(); }

    public BlockRendererDispatcher func_175602_ab() { return dispatcher; }
    /**
     * Atlas ignored; any name gets a new sprite, where Minecraft looks it up.
     */
    public Function<ResourceLocation, TextureAtlasSprite> func_228015_a_(ResourceLocation atlas) { return TextureAtlasSprite::new; }
}
