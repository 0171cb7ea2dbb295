/*
 * Item that makes the clicked block position a registered oneblock: on the server it clears the
 * block there, adds the position to the world's saved data, and uses up one item unless the player
 * is in creative mode. SUCCESS is returned on both sides.
 */
package oneblock.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import oneblock.world.oneBlockWorldSavedData;

public class oneBlockMaker extends Item {
    public oneBlockMaker() {
        super(new Item.Properties().func_200916_a(ItemGroup.field_78040_i));
        this.setRegistryName("oneblock", "obmaker");
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (!world.field_72995_K) {
            world.func_217377_a(context.func_195995_a(), false);
            oneBlockWorldSavedData.get((ServerWorld) world).addPos(context.func_195995_a());
            // One item is used up unless the player is in creative mode.
            if (!context.func_195999_j().func_184812_l_()) {
                // The item is taken from the stack in the hand that was used, not always the main
                // hand.
                context.func_195999_j().func_184586_b(context.func_221531_n()).func_190918_g(1);
            }
        }
        return ActionResultType.SUCCESS;
    }
}
