// Stand-in for Minecraft's Material: only whether it is solid.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false);
    public static final Material field_151576_e = new Material(true);
    public static final Material field_151585_k = new Material(false);
    public static final Material field_175972_I = new Material(true);
    public final boolean solid;

    public Material(boolean solid) { this.solid = solid; }
}
