/*
 * Item that keeps captured data in its stack tag: an entity's data from hitting or interacting
 * with it, a tile entity's data or a command block's command from using it on a block, or a level
 * number that sneak-using it at nothing cycles through the keys of Config.contentByMined. Each
 * capture replaces the whole tag, so one kind of data is stored at a time. The display name shows
 * whichever of id, obcmd or oblevel is present, checked in that order, and any tag at all makes
 * func_77636_d return true.
 */
package oneblock.items;

import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.CommandBlockTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import oneblock.world.Config;

public class oneBlockDataItem extends Item {
    public oneBlockDataItem() {
        super(new Item.Properties().func_200916_a(ItemGroup.field_78040_i));
        this.setRegistryName("oneblock", "obdata");
    }

    /**
     * Interacting with an entity records it into the stack in the used hand through the same path
     * as an attack, then returns PASS.
     */
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity player, LivingEntity target, Hand hand) {
        getNbt(player.func_184586_b(hand), player, target);
        return ActionResultType.PASS;
    }

    /**
     * Replaces any previous tag on the stack. When the player sneaks, only the entity id is
     * kept; otherwise the full entity data minus per-instance tags.
     */
    public static void getNbt(ItemStack stack, PlayerEntity player, Entity target) {
        // Nothing is written on the client side.
        if (!player.field_70170_p.field_72995_K) {
            CompoundNBT nbt = new CompoundNBT();
            if (player.func_225608_bj_()) {
                // A player has no entity id (null), so none is stored.
                if (target.func_70022_Q() != null) nbt.func_74778_a("id", target.func_70022_Q());
            } else {
                // The target writes its own data into the empty tag, which is then stripped before
                // being stored.
                target.func_184198_c(nbt);
                removeUselessNbt(nbt);
            }
            stack.func_77982_d(nbt);
        }
    }

    /**
     * Strips the identity, position, dimension and motion tags, so a stored copy is not tied to
     * the source entity. Riders in Passengers are stripped the same way.
     */
    private static void removeUselessNbt(CompoundNBT nbt) {
        nbt.func_82580_o("UUID");
        nbt.func_82580_o("Pos");
        nbt.func_82580_o("Dimension");
        nbt.func_82580_o("Motion");
        // APX, APY and APZ are removed as a set, keyed on APX being present.
        if (nbt.func_74764_b("APX")) {
            nbt.func_82580_o("APX");
            nbt.func_82580_o("APY");
            nbt.func_82580_o("APZ");
        }
        // Recursion reaches riders of riders too, since each passenger compound can have its own
        // Passengers list.
        if (nbt.func_150297_b("Passengers", Constants.NBT.TAG_LIST)) {
            ListNBT passengers = nbt.func_150295_c("Passengers", Constants.NBT.TAG_COMPOUND);
            passengers.forEach(passenger -> oneBlockDataItem.removeUselessNbt((CompoundNBT) passenger));
        }
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!world.func_201670_d()) {
            // Fluids are ignored, so the trace goes through water to the block behind it.
            RayTraceResult raytraceresult = func_219968_a(world, player, RayTraceContext.FluidMode.NONE);
            if (raytraceresult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                BlockPos pos = ((BlockRayTraceResult) raytraceresult).func_216350_a();
                TileEntity tile = world.func_175625_s(pos);
                if (tile != null) {
                    // Command blocks store only their command text, unless the player sneaks,
                    // which stores full tile data like any other tile.
                    if (tile instanceof CommandBlockTileEntity && !player.func_225608_bj_()) {
                        //get command block nbt
                        CompoundNBT nbt = new CompoundNBT();
                        nbt.func_74778_a("obcmd", ((CommandBlockTileEntity) tile).func_145993_a().func_145753_i());
                        stack.func_77982_d(nbt);
                    } else {
                        //get tile nbt with block registry name
                        CompoundNBT nbt = tile.func_189515_b(new CompoundNBT());
                        // The block's registry name is stored next to the tile data, and x, y and
                        // z are removed so the copy is not tied to the source position.
                        nbt.func_74778_a("oneblock", world.func_180495_p(pos).func_177230_c().getRegistryName().toString());
                        nbt.func_82580_o("x");
                        nbt.func_82580_o("y");
                        nbt.func_82580_o("z");
                        stack.func_77982_d(nbt);
                    }
                    return ActionResult.func_226248_a_(stack);
                }
            } else {
                //change states
                if (player.func_225608_bj_() && !Config.contentByMined.isEmpty()) {
                    int mined = 0;
                    // A stack with no numeric oblevel starts from 0.
                    if (stack.func_77942_o() && stack.func_77978_p().func_150297_b("oblevel", Constants.NBT.TAG_ANY_NUMERIC)) {
                        mined = stack.func_77978_p().func_74762_e("oblevel");
                    }
                    ArrayList<Integer> keys = new ArrayList<>(Config.contentByMined.keySet());
                    Collections.sort(keys);
                    // Example with sorted keys [0, 100, 250]: oblevel 100 gives index 1 and the
                    // next value 250, and 250 gives index 2, so (2+1)%3 = 0 wraps to 0. A current
                    // value that is not a key gives -1 and leaves the stack unchanged.
                    int index = keys.indexOf(mined);
                    if (index > -1) {
                        CompoundNBT nbt = new CompoundNBT();
                        nbt.func_74768_a("oblevel", keys.get((index + 1) % keys.size()));
                        stack.func_77982_d(nbt);
                        return ActionResult.func_226248_a_(stack);
                    }
                }
            }
        }
        // Every other path, including a hit block with no tile entity, returns the stack
        // unchanged.
        return ActionResult.func_226248_a_(stack);
    }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        if (stack.func_77942_o()) {
            CompoundNBT nbt = stack.func_77978_p();
            // A sneak-captured entity stores only id, so its display name is the entity id.
            if (nbt.func_150297_b("id", Constants.NBT.TAG_STRING)) return new StringTextComponent(nbt.func_74779_i("id"));
            if (nbt.func_150297_b("obcmd", Constants.NBT.TAG_STRING)) return new StringTextComponent(nbt.func_74779_i("obcmd"));
            if (nbt.func_150297_b("oblevel", Constants.NBT.TAG_ANY_NUMERIC)) {
                int level = nbt.func_74762_e("oblevel");
                if (Config.contentByMined.containsKey(level)) {
                    return new StringTextComponent(Config.contentByMined.get(level).getLevelName());
                } else {
                    // A level missing from the config shows as its bare number.
                    return new StringTextComponent(String.valueOf(level));
                }
            }
        }
        return super.func_200295_i(stack);
    }

    public boolean func_77636_d(ItemStack stack) {
        return stack.func_77942_o();
    }
}
