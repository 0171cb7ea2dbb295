// Stand-in for Minecraft's ModelResourceLocation: "namespace:path#variant".
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String name) {
        super(name.contains("#") ? name.substring(0, name.indexOf('#')) : name);
        // Kept as given; Minecraft lowercases the variant.
        variant = name.contains("#") ? name.substring(name.indexOf('#') + 1) : "";
    }

    @Override public String toString() { return super.toString() + "#" + variant; }
}
