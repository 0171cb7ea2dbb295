// Stand-in for Minecraft's IModelTransform: only named in a model signature.
package net.minecraft.client.renderer.model;

public interface IModelTransform {
}
