// Stand-in for Minecraft's ModelManager: bakes the block models (blockstate and model JSON through Forge's loaders, else a plain model named after the block).
package net.minecraft.client.renderer.model;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.block.*;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public class ModelManager {
    private final Map<String, IBakedModel> models = new HashMap<>();
    private final IBakedModel missing = plain(new ResourceLocation("missingno"));

    public IBakedModel func_174953_a(ModelResourceLocation location) { return models.getOrDefault(location.toString(), missing); }
    public IBakedModel func_174951_a() { return missing; }

    private static IBakedModel plain(ResourceLocation sprite) {
        return (state, side, rand) -> Collections.singletonList(new BakedQuad(new TextureAtlasSprite(sprite)));
    }

    private static JsonObject json(String path) throws Exception {
        InputStream in = ModelManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return null;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public void bake() throws Exception {
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            ResourceLocation name = block.getRegistryName();
            JsonObject blockstate = json("assets/" + name.func_110624_b() + "/blockstates/" + name.func_110623_a() + ".json");
            for (BlockState state : block.getStates()) {
                ModelResourceLocation location = BlockModelShapes.func_209554_c(state);
                IBakedModel model = plain(new ResourceLocation(name.func_110624_b(), "block/" + name.func_110623_a()));
                String variant = location.toString().substring(location.toString().indexOf('#') + 1);
                // Only variants entries whose model names a loader are baked through it; any other
                // state gets one quad named after the block, where Minecraft builds its model from
                // the JSON, parents and multipart included.
                if (blockstate != null && blockstate.getAsJsonObject("variants").has(variant)) {
                    ResourceLocation modelName = new ResourceLocation(blockstate.getAsJsonObject("variants").getAsJsonObject(variant).get("model").getAsString());
                    JsonObject modelJson = json("assets/" + modelName.func_110624_b() + "/models/" + modelName.func_110623_a() + ".json");
                    JsonElement loader = modelJson == null ? null : modelJson.get("loader");
                    if (loader != null)
                        model = ModelLoaderRegistry.getLoader(new ResourceLocation(loader.getAsString())).read(null, modelJson)
                                .bake(null, null, m -> new TextureAtlasSprite(m.func_229313_b_()), null, ItemOverrideList.field_188022_a, modelName);
                }
                models.put(location.toString(), model);
            }
        }
    }
}
