/*
 * Item that, when used on a block, tells the user in chat what oneblock data is registered at that
 * position, or that none is.
 */
package oneblock.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

import oneblock.world.oneBlockData;
import oneblock.world.oneBlockWorldSavedData;

public class oneBlockAnalyzer extends Item {
    public oneBlockAnalyzer() {
        super(new Item.Properties().func_200916_a(ItemGroup.field_78040_i));
        this.setRegistryName("oneblock", "obanalyzer");
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        // Lookup and message happen only on the server side, which is also what the ServerWorld
        // cast needs.
        if (!context.func_195991_k().func_201670_d()) {
            // getOneBlock returns null for a position that is not registered, which picks the
            // second message.
            oneBlockData blockData = oneBlockWorldSavedData.get((ServerWorld) context.func_195991_k()).getOneBlock(context.func_195995_a());
            if (blockData != null) {
                context.func_195999_j().func_145747_a(new StringTextComponent(blockData.toString()), Util.field_240973_b_);
            } else {
                context.func_195999_j().func_145747_a(new StringTextComponent("No oneblock found."), Util.field_240973_b_);
            }
        }
        // SUCCESS is returned on both sides, whether or not anything was found.
        return ActionResultType.SUCCESS;
    }
}
