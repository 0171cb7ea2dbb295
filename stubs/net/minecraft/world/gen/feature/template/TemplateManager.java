// Stand-in for Minecraft's TemplateManager: reads templates; keeps the server's resource manager.
package net.minecraft.world.gen.feature.template;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.resources.IResourceManager;

public class TemplateManager {
    private final IResourceManager field_237130_d_;

    public TemplateManager(IResourceManager resourceManager) { field_237130_d_ = resourceManager; }

    public Template func_227458_a_(CompoundNBT nbt) {
        Template template = new Template();
        template.func_186256_b(nbt);
        return template;
    }
}
