/*
 * Spawns an entity described by an NBT compound whose "id" key names its type, placed one and a
 * half blocks above the target block.
 */
package oneblock.weighteditems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class WeightedMob extends WeightedActivable<CompoundNBT> {

    public WeightedMob(String entityNameId, int weight) {
        this(entityNameId, new CompoundNBT(), weight);
    }

    /**
     * Writes the id into the given compound itself, so the caller's compound changes. The third
     * constructor takes a compound that already carries its id.
     */
    public WeightedMob(String entityNameId, CompoundNBT entity, int weight) {
        super(entity, weight);
        getItem().func_74778_a("id", entityNameId);
    }

    public WeightedMob(CompoundNBT entity, int weight) {
        super(entity, weight);
    }

    @Override
    public void generate(ServerWorld world, BlockPos pos) {
        Entity entity = EntityType.func_220335_a(
                getItem(),
                world,
                baseEntity -> {
                    // Centered on the block in x and z and 1.5 above its y: pos (10, 64, -3) gives
                    // (10.5, 65.5, -2.5).
                    baseEntity.func_70012_b(
                            pos.func_177958_n() + 0.5d,
                            pos.func_177956_o() + 1.5d,
                            pos.func_177952_p() + 0.5d,
                            baseEntity.field_70177_z,
                            baseEntity.field_70125_A);
                    // Returning null when the world call rejects the entity makes the result null,
                    // so the instanceof check below skips it.
                    return !world.func_217470_d(baseEntity) ? null : baseEntity;
                });
        if (entity instanceof MobEntity) {
            ((MobEntity) entity)
                    .func_213386_a(
                            world,
                            world.func_175649_E(entity.func_233580_cy_()),
                            SpawnReason.NATURAL,
                            null,
                            null);
        }
    }

    @Override
    public String serialize() {
        // No colon follows "entity", e.g. entity{id:"minecraft:zombie"};10.
        return "entity" + getItem().toString() + ";" + this.field_76292_a;
    }
}
