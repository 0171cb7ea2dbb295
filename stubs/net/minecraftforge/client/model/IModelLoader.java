// Stand-in for Forge's IModelLoader: reads a model JSON that names this loader.
package net.minecraftforge.client.model;

import com.google.gson.*;
import net.minecraft.resources.IResourceManager;
import net.minecraftforge.client.model.geometry.IModelGeometry;

public interface IModelLoader<T extends IModelGeometry<T>> {
    void func_195410_a(IResourceManager resourceManager);

    T read(JsonDeserializationContext deserializationContext, JsonObject modelContents);
}
