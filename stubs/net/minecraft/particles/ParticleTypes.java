// Stand-in for Minecraft's ParticleTypes: particles are only named.
package net.minecraft.particles;

public class ParticleTypes {
    public static final String field_197632_y = "minecraft:poof";
}
