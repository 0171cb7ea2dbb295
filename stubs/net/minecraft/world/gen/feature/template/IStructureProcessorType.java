// Stand-in for Minecraft's IStructureProcessorType: processor types are only named.
package net.minecraft.world.gen.feature.template;

public interface IStructureProcessorType<P extends StructureProcessor> {
    IStructureProcessorType<StructureProcessor> field_214920_b = new IStructureProcessorType<StructureProcessor>() {};
}
