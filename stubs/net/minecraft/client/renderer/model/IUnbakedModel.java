// Stand-in for Minecraft's IUnbakedModel: only named in a model signature.
package net.minecraft.client.renderer.model;

public interface IUnbakedModel {
}
