// Stand-in for Forge's IModelConfiguration: only named in a model signature.
package net.minecraftforge.client.model;

public interface IModelConfiguration {
}
