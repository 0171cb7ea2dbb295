// Stand-in for Minecraft's Item: the use hooks a player's click runs.
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.text.*;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    public static class Properties {
        public Properties func_200916_a(ItemGroup group) { return this; }
    }

    public Item(Properties properties) {}

    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { return ActionResult.func_226250_c_(player.func_184586_b(hand)); }
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity player, LivingEntity target, Hand hand) { return ActionResultType.PASS; }
    public boolean func_77636_d(ItemStack stack) { return false; }

    protected String getTranslationKey() { return "item." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a(); }
    public ITextComponent func_200295_i(ItemStack stack) { return new TranslationTextComponent(getTranslationKey()); }

    /**
     * Returns the player's lookAt position, with no ray trace through the world as Minecraft does.
     */
    protected static RayTraceResult func_219968_a(World world, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        return new BlockRayTraceResult(player.lookAt);
    }
}
