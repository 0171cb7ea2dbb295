// Stand-in for Minecraft's Blocks: the blocks the mod names, plus air, piston, piston head, redstone block and command block.
package net.minecraft.block;

import net.minecraft.block.Block.Properties;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.*;

public class Blocks {
    /**
     * Air keeps hardness 1.5 here; Minecraft's air has 0.
     */
    public static final Block field_150350_a = reg("air", Properties.func_200945_a(Material.field_151579_a));
    public static final Block field_150348_b = reg("stone");
    /**
     * Minecraft's chest is wooden with hardness 2.5; here it has stone's material and 1.5.
     */
    public static final Block field_150486_ae = reg("chest", Properties.func_200945_a(Material.field_151576_e).tile(ChestTileEntity::new));
    public static final Block field_196658_i = reg("grass_block");
    public static final Block field_196642_W = reg("oak_leaves");
    public static final Block field_196617_K = reg("oak_log");
    public static final Block field_150435_aG = reg("clay");
    public static final Block field_150423_aK = reg("pumpkin");
    public static final Block field_150440_ba = reg("melon");
    public static final Block field_196661_l = reg("podzol");
    public static final Block field_196619_M = reg("birch_log");
    public static final Block field_150351_n = reg("gravel");
    public static final Block field_150365_q = reg("coal_ore");
    public static final Block field_150366_p = reg("iron_ore");
    public static final Block field_196647_Y = reg("birch_leaves");
    public static final Block field_196618_L = reg("spruce_log");
    public static final Block field_196650_c = reg("granite");
    public static final Block field_196654_e = reg("diorite");
    public static final Block field_196656_g = reg("andesite");
    public static final Block field_150346_d = reg("dirt");
    public static final Block field_150433_aE = reg("snow_block");
    public static final Block field_196645_X = reg("spruce_leaves");
    public static final Block field_196574_ab = reg("dark_oak_leaves");
    public static final Block field_196623_P = reg("dark_oak_log");
    public static final Block field_150403_cj = reg("packed_ice");
    public static final Block field_150432_aD = reg("ice");
    public static final Block field_196860_iS = reg("white_concrete_powder");
    public static final Block field_196789_fv = reg("gray_terracotta");
    public static final Block field_150352_o = reg("gold_ore");
    public static final Block field_150450_ax = reg("redstone_ore");
    public static final Block field_180397_cI = reg("prismarine");
    public static final Block field_150369_x = reg("lapis_ore");
    public static final Block field_150354_m = reg("sand");
    public static final Block field_196797_fz = reg("blue_terracotta");
    public static final Block field_150360_v = reg("sponge");
    public static final Block field_196793_fx = reg("cyan_terracotta");
    public static final Block field_180398_cJ = reg("sea_lantern");
    public static final Block field_150482_ag = reg("diamond_ore");
    /**
     * Hardness 1.5 here; Minecraft's grass breaks instantly at 0.
     */
    public static final Block field_150349_c = reg("grass", Properties.func_200945_a(Material.field_151585_k));
    public static final Block field_150347_e = reg("cobblestone");
    public static final Block field_150341_Y = reg("mossy_cobblestone");
    public static final Block field_196648_Z = reg("jungle_leaves");
    public static final Block field_196620_N = reg("jungle_log");
    public static final Block field_196720_fB = reg("green_terracotta");
    public static final Block field_196785_ft = reg("lime_terracotta");
    public static final Block field_196572_aa = reg("acacia_leaves");
    public static final Block field_196621_O = reg("acacia_log");
    public static final Block field_196783_fs = reg("yellow_terracotta");
    public static final Block field_196719_fA = reg("brown_terracotta");
    public static final Block field_150322_A = reg("sandstone");
    public static final Block field_150424_aL = reg("netherrack");
    public static final Block field_150425_aM = reg("soul_sand");
    public static final Block field_196814_hQ = reg("magma_block");
    public static final Block field_189878_dg = reg("nether_wart_block");
    public static final Block field_196817_hS = reg("red_nether_bricks");
    public static final Block field_196766_fg = reg("nether_quartz_ore");
    public static final Block field_150343_Z = reg("obsidian");
    public static final Block field_150426_aN = reg("glowstone");
    public static final Block field_150412_bA = reg("emerald_ore");
    public static final Block field_196611_F = reg("red_sand");
    public static final Block field_150377_bs = reg("end_stone");
    public static final Block field_185767_cT = reg("purpur_block");
    public static final Block field_196806_hJ = reg("end_stone_bricks");
    public static final Block field_196787_fu = reg("pink_terracotta");
    public static final Block field_185768_cU = reg("purpur_pillar");
    /**
     * A plain block here that gives no redstone power.
     */
    public static final Block field_150451_bX = reg("redstone_block");
    public static final Block field_150483_bI = reg("command_block", Properties.func_200945_a(Material.field_151576_e).func_200948_a(-1F, 3600000F).tile(CommandBlockTileEntity::new));
    public static final Block field_150331_J = new PistonBlock(Properties.func_200945_a(Material.field_151576_e)).setRegistryName("piston");
    public static final Block field_150332_K = new PistonHeadBlock(Properties.func_200945_a(Material.field_151576_e)).setRegistryName("piston_head");

    /**
     * Each block made here gets stone's material and hardness 1.5, unlike Minecraft, where for
     * example dirt has 0.5 and obsidian 50.
     */
    private static Block reg(String name) { return reg(name, Properties.func_200945_a(Material.field_151576_e)); }
    private static Block reg(String name, Properties properties) { return new Block(properties).setRegistryName(name); }
}
