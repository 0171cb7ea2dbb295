/*
 * Item that unregisters the oneblock at the clicked position and, only when the saved data reports
 * that the position was removed, clears the eight blocks around it on the same level. The block at
 * the position itself stays in place, and clicking an unregistered block changes nothing.
 */
package oneblock.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import oneblock.world.oneBlockWorldSavedData;

public class oneBlockRemover extends Item {
    public oneBlockRemover() {
        super(new Item.Properties().func_200916_a(ItemGroup.field_78040_i));
        this.setRegistryName("oneblock", "obremover");
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (!world.field_72995_K) {
            BlockPos pos = context.func_195995_a();
            // removePos returns false for a position that is not registered, so no blocks are
            // cleared then.
            if (oneBlockWorldSavedData.get((ServerWorld) world).removePos(pos)) {
                //remove the 8 blocks around the removed position on the same level
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // Skipping dx = dz = 0 leaves the center block. For pos (10, 64, 10) this
                        // clears x and z from 9 to 11 at y 64, except (10, 64, 10).
                        if (dx != 0 || dz != 0) {
                            world.func_217377_a(pos.func_177982_a(dx, 0, dz), false);
                        }
                    }
                }
            }
        }
        // SUCCESS is returned whether or not a position was removed.
        return ActionResultType.SUCCESS;
    }
}
