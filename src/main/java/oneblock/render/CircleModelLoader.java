/*
 * Model loader whose read ignores the JSON and its context and returns a new CircleModelGeometry
 * each time. The resource-manager hook is empty because the loader keeps no state.
 */
package oneblock.render;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.resources.IResourceManager;
import net.minecraftforge.client.model.IModelLoader;

public class CircleModelLoader implements IModelLoader<CircleModelGeometry> {
    @Override
    public void func_195410_a(IResourceManager resourceManager) {

    }

    @Override
    public CircleModelGeometry read(JsonDeserializationContext deserializationContext, JsonObject modelContents) {
        return new CircleModelGeometry();
    }
}
