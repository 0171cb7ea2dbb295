// Stand-in for Minecraft's Heightmap: only its types.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type { MOTION_BLOCKING }
}
