// Stand-in for Minecraft's ModelBakery: only named in a model signature.
package net.minecraft.client.renderer.model;

public class ModelBakery {
}
