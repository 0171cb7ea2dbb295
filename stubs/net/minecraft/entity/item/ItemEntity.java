// Stand-in for Minecraft's ItemEntity.
package net.minecraft.entity.item;

import net.minecraft.entity.*;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    public ItemEntity(EntityType<?> type, World world) { super(type, world); }
}
