// Stand-in for Minecraft's EntityType: the known entity ids and loading an entity with its passengers from NBT.
package net.minecraft.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.nbt.*;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> TYPES = new HashMap<>();
    public static final EntityType<Entity> PLAYER = new EntityType<>("player", null);
    public final ResourceLocation name;
    private final BiFunction<EntityType<T>, World, T> factory;

    static {
        // Only these ids are known, so any other id loads as null here, unlike Minecraft's
        // registry of all entity types.
        for (String mob : ("pig cow chicken sheep mooshroom zombie spider creeper wolf stray rabbit polar_bear squid guardian elder_guardian parrot ocelot "
                + "witch horse llama mule donkey vindicator illusioner evoker villager zombified_piglin magma_cube blaze ghast wither_skeleton endermite enderman shulker").split(" "))
            TYPES.put(new ResourceLocation(mob), new EntityType<>(mob, MobEntity::new));
        TYPES.put(new ResourceLocation("item"), new EntityType<>("item", ItemEntity::new));
        TYPES.put(new ResourceLocation("area_effect_cloud"), new EntityType<>("area_effect_cloud", Entity::new));
    }

    private EntityType(String name, BiFunction<EntityType<T>, World, T> factory) {
        this.name = new ResourceLocation(name);
        this.factory = factory;
    }

    public static Entity func_220335_a(CompoundNBT nbt, World world, Function<Entity, Entity> onLoad) {
        EntityType<?> type = TYPES.get(new ResourceLocation(nbt.func_74779_i("id")));
        if (type == null) return null;
        Entity entity = type.create(world);
        entity.func_70020_e(nbt);
        entity = onLoad.apply(entity);
        if (entity != null)
            for (INBT passenger : nbt.func_150295_c("Passengers", 10)) {
                Entity rider = func_220335_a((CompoundNBT) passenger, world, onLoad);
                if (rider != null) rider.func_184220_m(entity);
            }
        return entity;
    }

    private T create(World world) { return factory.apply(this, world); }
}
