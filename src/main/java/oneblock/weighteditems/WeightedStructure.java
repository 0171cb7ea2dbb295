/*
 * Places a saved structure file from the resource manager, centered on the target x and z, and
 * raises it until its footprint is clear. It then lifts living entities caught in its area.
 * Rotation and mirror are drawn from the world's random, so the same entry can land differently
 * each time.
 */
package oneblock.weighteditems;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.resources.IResource;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.JigsawReplacementStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;

import oneblock.OneBlock;
import oneblock.world.NoFullStructureProcessor;

public class WeightedStructure extends WeightedActivable<ResourceLocation> {

    public WeightedStructure(ResourceLocation structure, int weight) {
        super(structure, weight);
    }

    @Override
    public void generate(ServerWorld world, BlockPos pos) {
        // Any failure, including a missing resource, is printed by the catch below, and nothing
        // is placed.
        try (IResource iresource = OneBlock.resourceManager.func_199002_a(getItem())) {

            // start by getting the structure to generate
            Template structure = world.func_184163_y()
                    .func_227458_a_(CompressedStreamTools.func_74796_a(iresource.func_199027_b()));

            // setup the PlacementSettings to handle rotation and mirror of the structure
            PlacementSettings settings = new PlacementSettings();
            // nextInt(3) picks index 0, 1 or 2 of Mirror.values().
            settings.func_186220_a(Rotation.func_222466_a(world.func_201674_k()));
            settings.func_186214_a(Mirror.values()[world.func_201674_k().nextInt(3)]);
            settings.func_215223_c(true);
            settings.func_186222_a(false);
            // Three processors are added here, with the mod's NoFullStructureProcessor between two
            // shared vanilla instances.
            settings.func_215222_a(BlockIgnoreStructureProcessor.field_215206_c);
            settings.func_215222_a(NoFullStructureProcessor.INSTANCE);
            settings.func_215222_a(JigsawReplacementStructureProcessor.field_215196_a);

            BlockPos size = structure.func_186259_a();
            // compute Mirrored and rotated structure size
            switch (settings.func_186212_b()) {
                case FRONT_BACK:
                    size = new BlockPos(-size.func_177958_n(), size.func_177956_o(), size.func_177952_p());
                    break;
                case LEFT_RIGHT:
                    size = new BlockPos(size.func_177958_n(), size.func_177956_o(), -size.func_177952_p());
                    break;
            }
            size = size.func_190942_a(settings.func_186215_c());

            // Half-sizes use integer division, so a size x of 7 spans pos.x - 3 to pos.x + 3. The
            // box starts at y 0 whatever pos's y is, and its top is the structure height.
            MutableBoundingBox box = new MutableBoundingBox(
                    pos.func_177958_n() - size.func_177958_n() / 2,
                    0,
                    pos.func_177952_p() - size.func_177952_p() / 2,
                    pos.func_177958_n() + size.func_177958_n() / 2,
                    size.func_177956_o(),
                    pos.func_177952_p() + size.func_177952_p() / 2);

            // move the box up until it no longer overlaps solid blocks
            while (pos.func_177956_o() + size.func_177956_o() < world.func_217301_I()
                    && !BlockPos.func_229383_a_(box)
                            .allMatch(checkPos -> !world.func_180495_p(checkPos).func_200132_m())) {
                // Each pass shifts the whole box one block up. The height-limit test uses pos's y,
                // which stays fixed as the box moves.
                box.func_78886_a(0, 1, 0);
            }

            // The origin takes the box's minimum x and z and sits one below its minimum y, so a
            // box whose minimum y is 64 is placed from y 63.
            BlockPos origin = new BlockPos(box.field_78897_a, box.field_78895_b - 1, box.field_78896_c);
            structure.func_237146_a_(world, origin, origin, settings, world.func_201674_k(), 18);
            // Move entities in the structure's area up to the surface
            for (LivingEntity entity : world.func_217357_a(
                    LivingEntity.class,
                    new AxisAlignedBB(
                            box.field_78897_a,
                            box.field_78895_b,
                            box.field_78896_c,
                            box.field_78893_d,
                            box.field_78894_e,
                            box.field_78892_f))) {
                // Only entities that pass the world test at their block position are moved, to the
                // MOTION_BLOCKING heightmap height of their column.
                BlockPos epos = entity.func_233580_cy_();
                if (world.func_217400_a(epos, entity)) {
                    entity.func_70107_b(
                            entity.func_226277_ct_(),
                            world.func_201676_a(
                                    Heightmap.Type.MOTION_BLOCKING, epos.func_177958_n(), epos.func_177952_p()),
                            entity.func_226281_cx_());
                }
            }
        } catch (Throwable t) {
            // Throwable is caught, so any error while loading, placing or closing the resource is
            // printed rather than passed to the caller.
            t.printStackTrace();
        }
    }

    @Override
    public String serialize() {
        return "structure:" + getItem() + ";" + this.field_76292_a;
    }
}
