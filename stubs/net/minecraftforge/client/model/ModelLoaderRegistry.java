// Stand-in for Forge's ModelLoaderRegistry: model loaders by name.
package net.minecraftforge.client.model;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class ModelLoaderRegistry {
    private static final Map<ResourceLocation, IModelLoader<?>> LOADERS = new HashMap<>();

    public static void registerLoader(ResourceLocation id, IModelLoader<?> loader) { LOADERS.put(id, loader); }
    public static IModelLoader<?> getLoader(ResourceLocation id) { return LOADERS.get(id); }
}
