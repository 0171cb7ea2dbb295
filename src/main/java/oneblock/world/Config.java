/*
 * Builds the default level table and the default guaranteed items, both keyed by an integer, and
 * converts each between its map form and flat string lines. serialized and guaranteedSerialized
 * write the lines, and deserialize reads them back from Configs.serializedContentByMined and
 * Configs.serializedGuaranteedByMined into the two static maps, sending every item string through
 * parseContent. A level is written as a header "level;<key>;<name>;<texture>" followed by its item
 * lines, which deserialize reads as ending in ";<weight>"; a guaranteed entry is "<key>;<item>"
 * with the weight dropped. The static maps stay null until deserialize has run.
 */
package oneblock.world;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import oneblock.weighteditems.WeightedActivable;
import oneblock.weighteditems.WeightedBlock;
import oneblock.weighteditems.WeightedCommand;
import oneblock.weighteditems.WeightedMob;
import oneblock.weighteditems.WeightedOneBlock;
import oneblock.weighteditems.WeightedStructure;
import oneblock.weighteditems.WeightedTile;

public class Config {

	/**
	 * Filled only by deserialize, one BlockContent per header line.
	 */
	public static HashMap<Integer, BlockContent> contentByMined;
	/**
	 * Also filled by deserialize; every value is parsed with weight 0.
	 */
	public static HashMap<Integer, WeightedActivable<?>> guaranteedByMined;

	/**
	 * Returns a new map on each call, so a caller may change it without touching another call's
	 * result. The nine loot-table tags are parsed first because several levels share them.
	 */
	public static HashMap<Integer, BlockContent> getDefault() {
		HashMap<Integer, BlockContent> contentByMinedDefault = new HashMap<>();

		// Each tag starts empty so that, if a parse below throws, that tag and the ones after it
		// stay empty rather than null and the levels still build.
		CompoundNBT bonus_chest = new CompoundNBT();
		CompoundNBT mineshaft_chest = new CompoundNBT();
		CompoundNBT dungeon_chest = new CompoundNBT();
		CompoundNBT igloo_chest = new CompoundNBT();
		CompoundNBT big_underwater_chest = new CompoundNBT();
		CompoundNBT small_underwater_chest = new CompoundNBT();
		CompoundNBT shipwreck_treasure_chest = new CompoundNBT();
		CompoundNBT nether_chest = new CompoundNBT();
		CompoundNBT end_chest = new CompoundNBT();
		try {
			// Each tag holds only a LootTable key naming a vanilla chest loot table.
			bonus_chest = JsonToNBT.func_180713_a("{LootTable:\"minecraft:chests/spawn_bonus_chest\"}");
			mineshaft_chest = JsonToNBT.func_180713_a("{LootTable:\"minecraft:chests/abandoned_mineshaft\"}");
			dungeon_chest = JsonToNBT.func_180713_a("{LootTable:\"minecraft:chests/simple_dungeon\"}");
			igloo_chest = JsonToNBT.func_180713_a("{LootTable:\"minecraft:chests/igloo_chest\"}");
			big_underwater_chest = JsonToNBT.func_180713_a("{LootTable:\"minecraft:chests/underwater_ruin_big\"}");
			small_underwater_chest = JsonToNBT.func_180713_a("{LootTable:\"minecraft:chests/underwater_ruin_small\"}");
			shipwreck_treasure_chest = JsonToNBT
					.func_180713_a("{LootTable:\"minecraft:chests/shipwreck_treasure\"}");
			nether_chest = JsonToNBT.func_180713_a("{LootTable:\"minecraft:chests/nether_bridge\"}");
			end_chest = JsonToNBT.func_180713_a("{LootTable:\"minecraft:chests/end_city_treasure\"}");
		} catch (CommandSyntaxException e) {
			// A failure is only printed; the method goes on and returns the full map.
			e.printStackTrace();
		}

		// Weights here sum to 212 (80+10+25+20+4+6+32+20 for blocks, four mobs at 3 and the chest
		// at 3), so the first block comes up about 80 times in 212 draws.
		contentByMinedDefault.put(0, new BlockContent("minecraft:dirt", "Plains", new WeightedBlock(Blocks.field_196658_i, 80),
				new WeightedBlock(Blocks.field_196642_W, 10), new WeightedBlock(Blocks.field_196617_K, 25), new WeightedBlock(Blocks.field_150435_aG, 20),
				new WeightedBlock(Blocks.field_150423_aK, 4), new WeightedBlock(Blocks.field_150440_ba, 6), new WeightedBlock(Blocks.field_196661_l, 32),
				new WeightedBlock(Blocks.field_196619_M, 20), new WeightedMob("pig", 3), new WeightedMob("cow", 3), new WeightedMob("chicken", 3),
				new WeightedMob("sheep", 3), new WeightedTile(bonus_chest, 3)));
		contentByMinedDefault.put(350, new BlockContent("minecraft:stone", "Underground",
				new WeightedBlock(Blocks.field_150348_b, 46), new WeightedBlock(Blocks.field_150351_n, 30), new WeightedBlock(Blocks.field_150365_q, 15),
				new WeightedBlock(Blocks.field_150366_p, 12), new WeightedBlock(Blocks.field_196617_K, 4), new WeightedBlock(Blocks.field_196642_W, 3),
				new WeightedBlock(Blocks.field_196647_Y, 2), new WeightedBlock(Blocks.field_196619_M, 4), new WeightedBlock(Blocks.field_196618_L, 4),
				new WeightedBlock(Blocks.field_196658_i, 4), new WeightedBlock(Blocks.field_196650_c, 23), new WeightedBlock(Blocks.field_196654_e, 23),
				new WeightedBlock(Blocks.field_196656_g, 23), new WeightedBlock(Blocks.field_150346_d, 15), new WeightedBlock(Blocks.field_150435_aG, 9),
				new WeightedBlock(Blocks.field_150423_aK, 8), new WeightedBlock(Blocks.field_150440_ba, 8), new WeightedBlock(Blocks.field_196661_l, 11),
				new WeightedMob("mooshroom", 5), new WeightedMob("zombie", 5), new WeightedMob("spider", 5), new WeightedMob("creeper", 5),
				new WeightedTile(mineshaft_chest, 1), new WeightedTile(dungeon_chest, 2)));
		contentByMinedDefault.put(900, new BlockContent("minecraft:ice", "Mountain", new WeightedBlock(Blocks.field_196658_i, 34),
				new WeightedBlock(Blocks.field_150433_aE, 25), new WeightedBlock(Blocks.field_196642_W, 3), new WeightedBlock(Blocks.field_196645_X, 9),
				new WeightedBlock(Blocks.field_196647_Y, 1), new WeightedBlock(Blocks.field_196574_ab, 2), new WeightedBlock(Blocks.field_196623_P, 6),
				new WeightedBlock(Blocks.field_150348_b, 32), new WeightedBlock(Blocks.field_150351_n, 16), new WeightedBlock(Blocks.field_196617_K, 8),
				new WeightedBlock(Blocks.field_150365_q, 7), new WeightedBlock(Blocks.field_150366_p, 12), new WeightedBlock(Blocks.field_196656_g, 20),
				new WeightedBlock(Blocks.field_196654_e, 20), new WeightedBlock(Blocks.field_196650_c, 20), new WeightedBlock(Blocks.field_150403_cj, 13),
				new WeightedBlock(Blocks.field_150432_aD, 16), new WeightedBlock(Blocks.field_196860_iS, 11), new WeightedBlock(Blocks.field_196789_fv, 8),
				new WeightedBlock(Blocks.field_196619_M, 3), new WeightedBlock(Blocks.field_196618_L, 13), new WeightedBlock(Blocks.field_150352_o, 4),
				new WeightedBlock(Blocks.field_150450_ax, 4), new WeightedBlock(Blocks.field_150346_d, 12), new WeightedBlock(Blocks.field_150435_aG, 10),
				new WeightedBlock(Blocks.field_150423_aK, 12), new WeightedBlock(Blocks.field_150440_ba, 10), new WeightedBlock(Blocks.field_196661_l, 14),
				new WeightedMob("wolf", 7), new WeightedMob("stray", 7), new WeightedMob("rabbit", 7), new WeightedMob("polar_bear", 7),
				new WeightedTile(mineshaft_chest, 4), new WeightedTile(dungeon_chest, 5), new WeightedTile(igloo_chest, 5)));
		contentByMinedDefault.put(1500, new BlockContent("minecraft:wet_sponge", "Ocean", new WeightedBlock(Blocks.field_180397_cI, 90),
				new WeightedBlock(Blocks.field_150369_x, 12), new WeightedBlock(Blocks.field_150450_ax, 10), new WeightedBlock(Blocks.field_150354_m, 24),
				new WeightedBlock(Blocks.field_196797_fz, 13), new WeightedBlock(Blocks.field_196574_ab, 2), new WeightedBlock(Blocks.field_196623_P, 9),
				new WeightedBlock(Blocks.field_150360_v, 4), new WeightedBlock(Blocks.field_196617_K, 12), new WeightedBlock(Blocks.field_150348_b, 19),
				new WeightedBlock(Blocks.field_196793_fx, 9), new WeightedBlock(Blocks.field_150365_q, 7), new WeightedBlock(Blocks.field_196656_g, 11),
				new WeightedBlock(Blocks.field_196654_e, 11), new WeightedBlock(Blocks.field_196650_c, 11), new WeightedBlock(Blocks.field_180398_cJ, 12),
				new WeightedBlock(Blocks.field_150435_aG, 15), new WeightedBlock(Blocks.field_150482_ag, 2), new WeightedBlock(Blocks.field_150366_p, 12),
				new WeightedTile(mineshaft_chest, 3), new WeightedTile(dungeon_chest, 4), new WeightedTile(big_underwater_chest, 4),
				new WeightedTile(small_underwater_chest, 6), new WeightedTile(shipwreck_treasure_chest, 5), new WeightedBlock(Blocks.field_150403_cj, 10),
				new WeightedBlock(Blocks.field_150432_aD, 10), new WeightedBlock(Blocks.field_196860_iS, 11), new WeightedBlock(Blocks.field_150351_n, 20),
				new WeightedBlock(Blocks.field_150349_c, 8), new WeightedBlock(Blocks.field_150423_aK, 7), new WeightedBlock(Blocks.field_150440_ba, 7),
				new WeightedBlock(Blocks.field_196645_X, 3), new WeightedBlock(Blocks.field_196647_Y, 3), new WeightedBlock(Blocks.field_196619_M, 6),
				new WeightedBlock(Blocks.field_196618_L, 6), new WeightedBlock(Blocks.field_150346_d, 7), new WeightedBlock(Blocks.field_196661_l, 9),
				new WeightedMob("squid", 9), new WeightedMob("guardian", 9), new WeightedMob("elder_guardian", 9)));
		contentByMinedDefault.put(2400,
				new BlockContent("minecraft:mossy_cobblestone", "Jungle", new WeightedBlock(Blocks.field_150347_e, 60),
						new WeightedBlock(Blocks.field_150341_Y, 35), new WeightedBlock(Blocks.field_196648_Z, 4), new WeightedBlock(Blocks.field_196620_N, 12),
						new WeightedBlock(Blocks.field_150352_o, 10), new WeightedBlock(Blocks.field_150482_ag, 3), new WeightedBlock(Blocks.field_196720_fB, 13),
						new WeightedBlock(Blocks.field_196785_ft, 8), new WeightedBlock(Blocks.field_150366_p, 7), new WeightedBlock(Blocks.field_196618_L, 6),
						new WeightedBlock(Blocks.field_196656_g, 10), new WeightedBlock(Blocks.field_196654_e, 10), new WeightedBlock(Blocks.field_196650_c, 10),
						new WeightedBlock(Blocks.field_150365_q, 6), new WeightedBlock(Blocks.field_196572_aa, 3), new WeightedBlock(Blocks.field_196621_O, 4),
						new WeightedBlock(Blocks.field_150348_b, 70), new WeightedBlock(Blocks.field_150369_x, 9), new WeightedBlock(Blocks.field_150450_ax, 7),
						new WeightedBlock(Blocks.field_180397_cI, 5), new WeightedBlock(Blocks.field_150354_m, 6), new WeightedBlock(Blocks.field_196797_fz, 5),
						new WeightedBlock(Blocks.field_196574_ab, 4), new WeightedBlock(Blocks.field_196623_P, 7), new WeightedTile(mineshaft_chest, 2),
						new WeightedTile(dungeon_chest, 3), new WeightedMob("parrot", 6), new WeightedMob("ocelot", 6), new WeightedMob("witch", 6),
						new WeightedMob("horse", 6)));
		contentByMinedDefault.put(3400, new BlockContent("minecraft:sand", "Desert", new WeightedBlock(Blocks.field_150354_m, 60),
				new WeightedBlock(Blocks.field_150341_Y, 10), new WeightedBlock(Blocks.field_196648_Z, 4), new WeightedBlock(Blocks.field_196620_N, 12),
				new WeightedBlock(Blocks.field_150352_o, 14), new WeightedBlock(Blocks.field_150482_ag, 4), new WeightedBlock(Blocks.field_196783_fs, 13),
				new WeightedBlock(Blocks.field_196719_fA, 8), new WeightedBlock(Blocks.field_196720_fB, 3), new WeightedBlock(Blocks.field_196785_ft, 2),
				new WeightedBlock(Blocks.field_150366_p, 8), new WeightedBlock(Blocks.field_196618_L, 6), new WeightedBlock(Blocks.field_196656_g, 10),
				new WeightedBlock(Blocks.field_196654_e, 10), new WeightedBlock(Blocks.field_196650_c, 10), new WeightedBlock(Blocks.field_150365_q, 6),
				new WeightedBlock(Blocks.field_196572_aa, 5), new WeightedBlock(Blocks.field_196621_O, 7), new WeightedBlock(Blocks.field_150322_A, 40),
				new WeightedBlock(Blocks.field_150369_x, 9), new WeightedBlock(Blocks.field_150450_ax, 9), new WeightedBlock(Blocks.field_180397_cI, 4),
				new WeightedBlock(Blocks.field_196797_fz, 3), new WeightedBlock(Blocks.field_196574_ab, 4), new WeightedBlock(Blocks.field_196623_P, 7),
				new WeightedTile(mineshaft_chest, 2), new WeightedTile(dungeon_chest, 3), new WeightedMob("llama", 6), new WeightedMob("mule", 5),
				new WeightedMob("donkey", 5), new WeightedMob("vindicator", 2), new WeightedMob("illusioner", 1), new WeightedMob("evoker", 1),
				new WeightedMob("villager", 2)));
		contentByMinedDefault.put(4500, new BlockContent("minecraft:netherrack", "Nether", new WeightedBlock(Blocks.field_150424_aL, 70),
				new WeightedBlock(Blocks.field_150425_aM, 50), new WeightedBlock(Blocks.field_196814_hQ, 30), new WeightedBlock(Blocks.field_189878_dg, 10),
				new WeightedBlock(Blocks.field_196817_hS, 22), new WeightedBlock(Blocks.field_196766_fg, 30), new WeightedBlock(Blocks.field_150343_Z, 9),
				new WeightedBlock(Blocks.field_150426_aN, 18), new WeightedBlock(Blocks.field_150366_p, 5), new WeightedBlock(Blocks.field_150482_ag, 1),
				new WeightedBlock(Blocks.field_150412_bA, 7), new WeightedBlock(Blocks.field_196611_F, 8), new WeightedBlock(Blocks.field_150352_o, 15),
				new WeightedMob("zombie_pigman", 7), new WeightedMob("magma_cube", 7), new WeightedMob("blaze", 7), new WeightedMob("ghast", 7),
				new WeightedMob("wither_skeleton", 6), new WeightedTile(mineshaft_chest, 1), new WeightedTile(dungeon_chest, 2),
				new WeightedTile(nether_chest, 6)));
		contentByMinedDefault.put(6000, new BlockContent("minecraft:end_bricks", "End", new WeightedBlock(Blocks.field_150377_bs, 60),
				new WeightedBlock(Blocks.field_185767_cT, 30), new WeightedBlock(Blocks.field_196806_hJ, 35), new WeightedBlock(Blocks.field_196787_fu, 15),
				new WeightedBlock(Blocks.field_150343_Z, 8), new WeightedBlock(Blocks.field_185768_cU, 20), new WeightedTile(mineshaft_chest, 1),
				new WeightedTile(dungeon_chest, 2), new WeightedTile(end_chest, 4), new WeightedMob("endermite", 5), new WeightedMob("enderman", 5),
				new WeightedMob("shulker", 5)));
		// The first arguments repeat the eight keys above; with every weight 1 the total is 8, so
		// each is picked about one time in eight.
		contentByMinedDefault.put(7500, new BlockContent("minecraft:diamond_block", "All in one", new WeightedOneBlock(0, 1),
				new WeightedOneBlock(350, 1), new WeightedOneBlock(900, 1), new WeightedOneBlock(1500, 1), new WeightedOneBlock(2400, 1),
				new WeightedOneBlock(3400, 1), new WeightedOneBlock(4500, 1), new WeightedOneBlock(6000, 1)));

		return contentByMinedDefault;
	}

	/**
	 * Emits one header per entry followed by that entry's item lines. HashMap order is
	 * unspecified, so headers come out in no fixed key order; deserialize does not depend on it
	 * because each header carries its own key and items belong to the nearest header before them.
	 */
	public static ArrayList<String> serialized(HashMap<Integer, BlockContent> contentByMined) {
		ArrayList<String> serialized = new ArrayList<String>();
		for (Map.Entry<Integer, BlockContent> entry : contentByMined.entrySet()) {
			BlockContent content = entry.getValue();
			serialized
					.add("level;" + entry.getKey() + ";" + content.getLevelName() + ";" + content.getCircleTexture());
			serialized.addAll(content.serialize());
		}

		return serialized;
	}

	/**
	 * Keys 349 and 1499 are each one below a key used in getDefault. The weights here are 0
	 * because guaranteedSerialized drops them and deserialize always passes 0.
	 */
	public static HashMap<Integer, WeightedActivable<?>> getDefaultGuaranteed() {
		HashMap<Integer, WeightedActivable<?>> guaranteedByMinedDefault = new HashMap<>();

		// guaranteed item in configer of any type
		guaranteedByMinedDefault.put(349, new WeightedMob("pig",
				getTagFromJson(
						"{Passengers:[{id:\"area_effect_cloud\",Particle:smoke,Radius:2f,Passengers:[{id:\"cow\",Passengers:[{id:\"area_effect_cloud\",Particle:smoke,Radius:2f,Passengers:[{id:\"sheep\",Color:0,Passengers:[{id:\"area_effect_cloud\",Particle:smoke,Radius:2f,Passengers:[{id:\"chicken\"}]}]}]}]}]}]}"),
				0));
		guaranteedByMinedDefault.put(1499, new WeightedBlock(Blocks.field_150482_ag, 0));

		return guaranteedByMinedDefault;

	}

	/**
	 * Turns a malformed string into an empty tag after printing the stack trace, so
	 * getDefaultGuaranteed never throws on its JSON.
	 */
	private static CompoundNBT getTagFromJson(String json) {
		try {
			return JsonToNBT.func_180713_a(json);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return new CompoundNBT();
		}
	}

	/**
	 * Cuts each item's serialized text at its last ';', which removes the trailing weight: an item
	 * that serializes to "X;0" under key 349 becomes the line "349;X". Each item's serialize
	 * output must contain ';', or substring(0, -1) throws.
	 */
	public static ArrayList<String> guaranteedSerialized(HashMap<Integer, WeightedActivable<?>> guaranteed) {
		ArrayList<String> serialized = new ArrayList<String>();
		for (Map.Entry<Integer, WeightedActivable<?>> entry : guaranteed.entrySet()) {
			String contentserialized = entry.getValue().serialize();
			serialized.add(entry.getKey() + ";" + contentserialized.substring(0, contentserialized.lastIndexOf(";")));
		}

		return serialized;
	}

	/**
	 * Chooses the type by prefix, tested in the order shown; text with no known prefix is looked
	 * up as a block id in the Forge block registry. tile and entity payloads start right after the
	 * prefix, while structure, oneblock and cmd skip one more character: "oneblock" is eight
	 * characters but substring(9) is taken.
	 */
	private static WeightedActivable<?> parseContent(String item, int weight) throws CommandSyntaxException {
		if (item.startsWith("tile")) {
			// JsonToNBT throws CommandSyntaxException for a malformed tag, and it is passed up to
			// deserialize.
			return new WeightedTile(JsonToNBT.func_180713_a(item.substring(4)), weight);
		} // If item starts with tile; it's a tile entity
		else if (item.startsWith("entity")) {
			return new WeightedMob(JsonToNBT.func_180713_a(item.substring(6)), weight);
		} // If item starts with entity; it's an entity
		else if (item.startsWith("structure")) {
			return new WeightedStructure(new ResourceLocation(item.substring(10)), weight);
		} // If item starts with structure; it's a structure
		else if (item.startsWith("oneblock")) {
			// Integer.parseInt throws NumberFormatException if the rest is not a plain integer.
			return new WeightedOneBlock(Integer.parseInt(item.substring(9)), weight);
		} // If item starts with oneblock; it's a oneblock avaible for this world
			// type
		else if (item.startsWith("cmd")) {
			return new WeightedCommand(item.substring(4), weight);
		} // If item starts with cmd; it's a commad
		else {
			return new WeightedBlock(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(item)), weight);
		}
	}

	/**
	 * Rebuilds both static maps from the stored lines. A bad number throws NumberFormatException
	 * and bad NBT throws CommandSyntaxException; since contentByMined is replaced before parsing,
	 * a throw leaves it partly filled while guaranteedByMined keeps whatever it held before.
	 */
	public static void deserialize() throws NumberFormatException, CommandSyntaxException {

		contentByMined = new HashMap<Integer, BlockContent>();

		// Item lines must follow a level header; each is added to the latest header's content.
		BlockContent lastContent = null;
		for (String line : Configs.serializedContentByMined) {
			if (line.startsWith("level")) {
				// The name and texture must not contain ';', or split shifts the fields.
				String[] lineSeparated = line.split(";");
				// Built with no items, so its total weight starts at 0 and grows through addItem.
				lastContent = new BlockContent(lineSeparated[3], lineSeparated[2]);
				// A repeated key replaces the earlier level in the map, and items after the repeat
				// go to the new one.
				contentByMined.put(Integer.parseInt(lineSeparated[1]), lastContent);
				continue;
			}
			// Splitting at the last ';' lets the item text itself contain ';'. For
			// "minecraft:stone;46" separation is 15, giving item "minecraft:stone" and weight 46.
			int separation = line.lastIndexOf(";");
			lastContent.addItem(parseContent(line.substring(0, separation), Integer.parseInt(line.substring(separation+1))));
		}

		guaranteedByMined = new HashMap<Integer, WeightedActivable<?>>();
		for (String line : Configs.serializedGuaranteedByMined) {
			// The key ends at the first ';', so the item text after it may contain more. For a
			// line "1499;<item>" mined is 1499 and the rest is parsed with weight 0.
			int separation = line.indexOf(";");
			int mined = Integer.parseInt(line.substring(0, separation));
			guaranteedByMined.put(mined,
					parseContent(line.substring(separation + 1), 0));
		}
	}

}
