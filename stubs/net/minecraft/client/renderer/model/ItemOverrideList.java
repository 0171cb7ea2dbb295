// Stand-in for Minecraft's ItemOverrideList: only the empty list.
package net.minecraft.client.renderer.model;

public class ItemOverrideList {
    public static final ItemOverrideList field_188022_a = new ItemOverrideList();
}
