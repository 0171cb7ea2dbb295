// Stand-in for Minecraft's PlacementSettings: mirror, rotation and processors.
package net.minecraft.world.gen.feature.template;

import java.util.*;
import net.minecraft.util.*;

public class PlacementSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    final List<StructureProcessor> processors = new ArrayList<>();

    public PlacementSettings func_186214_a(Mirror mirror) {
        this.mirror = mirror;
        return this;
    }

    public PlacementSettings func_186220_a(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    public PlacementSettings func_215222_a(StructureProcessor processor) {
        processors.add(processor);
        return this;
    }

    public PlacementSettings func_215223_c(boolean value) { return this; }
    /**
     * The flag is ignored here, while Minecraft keeps it and skips template entities when it is
     * set.
     */
    public PlacementSettings func_186222_a(boolean ignoreEntities) { return this; }
    public Mirror func_186212_b() { return mirror; }
    public Rotation func_186215_c() { return rotation; }
}
