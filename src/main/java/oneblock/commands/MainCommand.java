/*
 * Implements the admin "/oneblock" command tree that edits the mod's level table and its
 * guaranteed-drop table, both keyed by a blocks-mined count. Each command handler reads the static
 * maps on Config, changes them, then persists the change. Persisting means reloading the world's
 * oneBlockWorldSavedData and writing a freshly serialized map into the common config. Level
 * contents are built either from a container's inventory (fill) or by adding single weighted
 * entries (addCommand, struct). Held data items are turned into the right weighted type by
 * createType, based on which NBT key they carry.
 */
package oneblock.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.BlockPosArgument;
import net.minecraft.command.arguments.BlockStateArgument;
import net.minecraft.command.arguments.BlockStateInput;
import net.minecraft.command.arguments.BlockStateParser;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.Constants;

import oneblock.OneBlock;
import oneblock.items.oneBlockDataItem;
import oneblock.weighteditems.WeightedActivable;
import oneblock.weighteditems.WeightedBlock;
import oneblock.weighteditems.WeightedCommand;
import oneblock.weighteditems.WeightedMob;
import oneblock.weighteditems.WeightedOneBlock;
import oneblock.weighteditems.WeightedStructure;
import oneblock.weighteditems.WeightedTile;
import oneblock.world.BlockContent;
import oneblock.world.Config;
import oneblock.world.Configs;
import oneblock.world.oneBlockWorldSavedData;

public class MainCommand
{
	public static void register(CommandDispatcher<CommandSource> dispatcher)
	{
		// The whole tree is gated by the requires check on the source, so handlers below call the
		// world getter without a null check. The fill node has two executes, one with and one
		// without a texture argument. Both struct and Placestruct complete structure names from
		// the .nbt files under "structures" in the mod's resource manager.
		dispatcher.register(Commands.func_197057_a("oneblock")
				.requires(source -> source.func_197034_c(2) && source.func_197023_e() != null)
				.then(Commands.func_197057_a("list").executes(c -> list(c.getSource())).then(
						Commands.func_197056_a("blocksMined", IntegerArgumentType.integer(0)).executes(c -> list(c.getSource(), IntegerArgumentType.getInteger(c, "blocksMined")))))
				.then(Commands.func_197057_a("fill")
						.then(Commands.func_197056_a("level name", StringArgumentType.string())
								.then(Commands.func_197056_a("pos", BlockPosArgument.func_197276_a())
										.then(Commands.func_197056_a("blocks mined", IntegerArgumentType.integer(0))
												.executes(c -> fill(c.getSource(), BlockPosArgument.func_197274_b(c, "pos"), StringArgumentType.getString(c, "level name"), IntegerArgumentType.getInteger(c, "blocks mined")))
												.then(Commands.func_197056_a("texture", BlockStateArgument.func_197239_a())
														.executes(c -> fill(c.getSource(), BlockPosArgument.func_197274_b(c, "pos"), StringArgumentType.getString(c, "level name"), IntegerArgumentType.getInteger(c, "blocks mined"), BlockStateArgument.func_197238_a(c, "texture"))))))))
				.then(Commands.func_197057_a("remove")
						.then(Commands.func_197056_a("blocks mined", IntegerArgumentType.integer(0)).executes(c -> remove(c.getSource(), IntegerArgumentType.getInteger(c, "blocks mined")))))
				.then(Commands.func_197057_a("clear").executes(c -> clear(c.getSource())))
				.then(Commands.func_197057_a("struct")
					.then(Commands.func_197056_a("blocks mined", IntegerArgumentType.integer(0))
						.then(Commands.func_197056_a("structure name", StructureArgument.struct(OneBlock.resourceManager.func_199003_a("structures", l -> l.endsWith(".nbt"))))
							.then(Commands.func_197056_a("weight", IntegerArgumentType.integer(1))
								.then(Commands.func_197056_a("guaranteed", BoolArgumentType.bool())
									.executes(c -> structure(c.getSource(), StructureArgument.getStructure(c, "structure name"),  IntegerArgumentType.getInteger(c, "blocks mined"), IntegerArgumentType.getInteger(c, "weight"), BoolArgumentType.getBool(c, "guaranteed"))))))))
				.then(Commands.func_197057_a("Placestruct")
					.then(Commands.func_197056_a("structure name", StructureArgument.struct(OneBlock.resourceManager.func_199003_a("structures", l -> l.endsWith(".nbt"))))
						.executes(c -> structureTest(c.getSource(), StructureArgument.getStructure(c, "structure name")))))
				.then(Commands.func_197057_a("addGuaranteed").then(Commands.func_197056_a("blocks mined", IntegerArgumentType.integer(0)).executes(c -> addGuaranteedBlock(c.getSource(), IntegerArgumentType.getInteger(c, "blocks mined")))
							.then(Commands.func_197056_a("pos", BlockPosArgument.func_197276_a()).executes(c -> addGuaranteedBlock(c.getSource(), BlockPosArgument.func_197274_b(c, "pos"), IntegerArgumentType.getInteger(c, "blocks mined"))))))
				.then(Commands.func_197057_a("addCommand")
					.then(Commands.func_197056_a("command", StringArgumentType.string())
						.then(Commands.func_197056_a("blocks mined", IntegerArgumentType.integer(0))
							.then(Commands.func_197056_a("weight", IntegerArgumentType.integer(1))
								.then(Commands.func_197056_a("guaranteed", BoolArgumentType.bool())
									.executes(c -> addCommand(c.getSource(), IntegerArgumentType.getInteger(c, "blocks mined"), IntegerArgumentType.getInteger(c, "weight"), StringArgumentType.getString(c, "command"), BoolArgumentType.getBool(c, "guaranteed"))))))))
				.then(Commands.func_197057_a("obmaker").then(Commands.func_197056_a("pos", BlockPosArgument.func_197276_a()).executes(c -> OBMaker(c.getSource(), BlockPosArgument.func_197274_b(c, "pos"))))));
	}

	/**
	 * Removes the block at pos, then registers pos in the world's saved
	 * data. Returns 1 even when the source has no world.
	 */
	public static int OBMaker(CommandSource sender, BlockPos pos)
	{
		ServerWorld world = sender.func_197023_e();
		if(world != null)
		{
			// The block is removed before the position is recorded, so the spot starts empty.
			world.func_217377_a(pos, false);
			oneBlockWorldSavedData.get(world).addPos(pos);
		}
		return 1;
	}

	public static int addCommand(CommandSource sender, int blocksMined, int weight, String command, boolean guaranteed)
	{
		// A leading slash is dropped, so "/say hi" is stored as "say hi"; only one slash is
		// removed.
		if(command.startsWith("/"))
			command = command.substring(1);
			
		WeightedCommand wCommand = new WeightedCommand(command, weight);
		// A guaranteed entry replaces whatever was guaranteed at that count. A normal entry is
		// appended to the existing level, and nothing happens if no level exists at that count,
		// though 1 is still returned.
		if(guaranteed)
			addGuaranteed(sender, blocksMined, wCommand, new TranslationTextComponent("commands.oneblock.guaranteed", command, blocksMined));
		else
		{
			BlockContent content = Config.contentByMined.get(blocksMined);
			addByMined(sender, content, wCommand, new StringTextComponent(command + " added."));
		}
		return 1;
	}

	public static int addGuaranteedBlock(CommandSource sender, BlockPos pos, int blocksMined)
	{
		// Only a non-air block is recorded; an empty position returns 0 and changes nothing.
		if(!sender.func_197023_e().func_175623_d(pos))
		{
			Block block = sender.func_197023_e().func_180495_p(pos).func_177230_c();
			// Guaranteed entries get weight 0, since the weight plays no part in a guaranteed pick
			// here.
			addGuaranteed(sender, blocksMined, new WeightedBlock(block, 0), new TranslationTextComponent("commands.oneblock.guaranteed", block.getRegistryName(), blocksMined));
			return 1;
		}
		return 0;
	}

	public static int addGuaranteedBlock(CommandSource sender, int blocksMined)
	{
		if(sender.func_197022_f() instanceof ServerPlayerEntity)
		{
			ItemStack stack = ((ServerPlayerEntity) sender.func_197022_f()).func_184614_ca();
			// The held item must be a oneBlockDataItem carrying a tag, because createType reads
			// that tag to choose the entry type.
			if(stack != null && stack.func_77942_o() && stack.func_77973_b() instanceof oneBlockDataItem)
			{
				addGuaranteed(sender, blocksMined, createType(stack.func_77978_p(), 0), new TranslationTextComponent("commands.oneblock.guaranteed", stack.func_200301_q(), blocksMined));
				return 1;
			}
		}
		return 0;
	}

	public static int structure(CommandSource sender, ResourceLocation structure, int blocksMined, int weight, boolean guaranteed)
	{
		WeightedStructure wStructure = new WeightedStructure(structure, weight);
		// The structure id has already been resolved to its "structures/" path and checked for
		// existence by StructureArgument.getStructure.
		if(guaranteed)
			addGuaranteed(sender, blocksMined, wStructure, new TranslationTextComponent("commands.oneblock.structure", "guaranteed " + blocksMined));
		else
		{
			BlockContent content = Config.contentByMined.get(blocksMined);
			// If no level exists at that count, no feedback is sent, yet the command still reports
			// 1.
			if(content != null)
				addByMined(sender, content, wStructure, new TranslationTextComponent("commands.oneblock.structure", content.getLevelName()));
		}
		return 1;
	}

	public static int structureTest(CommandSource sender, ResourceLocation structure) throws CommandSyntaxException
	{
		// Generates the structure at the executing player's position as a test, without touching
		// any config. A non-player source makes the player getter throw, which is why this method
		// declares CommandSyntaxException.
		new WeightedStructure(structure, 0).generate(sender.func_197023_e(), sender.func_197035_h().func_233580_cy_());
		return 1;
	}

	public static int list(CommandSource sender)
	{
		StringBuilder builder = new StringBuilder();
		// Emits one "count:levelName" line per level in the map's iteration order.
		Config.contentByMined.forEach((k, v) -> builder.append(k + ":" + v.getLevelName() + "\n"));
		sender.func_197030_a(new StringTextComponent(builder.toString()), true);
		return 1;
	}

	public static int list(CommandSource sender, int blocksMined)
	{
		BlockContent content = Config.contentByMined.get(blocksMined);
		if(content != null)
			sender.func_197030_a(new StringTextComponent(Arrays.toString(content.serialize().toArray())), true);
		return 1;
	}

	public static int fill(CommandSource sender, BlockPos pos, String name, int blocksMined)
	{
		return fill(sender, pos, name, blocksMined, null);
	}

	/**
	 * Builds a whole level from the container at pos, replacing any level already stored at
	 * blocksMined. Returns 0 when pos holds no inventory.
	 */
	public static int fill(CommandSource sender, BlockPos pos, String name, int blocksMined, BlockStateInput textureIn)
	{
		IInventory tile = getInventory(sender, pos);
		if(tile != null)
		{
			// Keys are either a Block or an item's CompoundNBT. Identical keys merge, so stacks of
			// the same block in several slots add up. For example, 32 and 16 cobblestone give one
			// entry of weight 48.
			HashMap<Object, Integer> weightByData = new HashMap<>();
			for(int slot = 0; slot < tile.func_70302_i_(); slot++)
			{
				ItemStack stack = tile.func_70301_a(slot);
				Item item = stack.func_77973_b();
				Object data = null;
				if(item instanceof BlockItem)
					data = Block.func_149634_a(item);
				else if(item instanceof oneBlockDataItem && stack.func_77942_o())
					data = stack.func_77978_p();
				if(data != null)
				{
					weightByData.put(data, stack.func_190916_E() + weightByData.getOrDefault(data, 0));
				}
			}
			// Texture priority is the explicit argument, then the default state of a block item in
			// the player's main hand, then a fixed fallback block.
			BlockState texture = textureIn != null ? textureIn.func_197231_a() : null;
			if(texture == null)
			{
				texture = Blocks.field_150348_b.func_176223_P();
				if(sender.func_197022_f() instanceof PlayerEntity)
				{
					PlayerEntity player = (PlayerEntity) sender.func_197022_f();
					ItemStack stack = player.func_184614_ca();
					if(stack != null && stack.func_77973_b() instanceof BlockItem)
						texture = ((BlockItem) stack.func_77973_b()).func_179223_d().func_176223_P();
				}
			}

			// The block state string has "[" turned into "#" and "]" dropped. For example,
			// "minecraft:oak_log[axis=y]" becomes "minecraft:oak_log#axis=y".
			BlockContent newContent = new BlockContent(BlockStateParser.func_197247_a(texture).replace("[", "#").replace("]", ""), name);
			for(Map.Entry<?, Integer> data : weightByData.entrySet())
			{
				Object key = data.getKey();
				int weight = data.getValue();
				// Non-Block keys can only be tags, since only Blocks and CompoundNBT are put into
				// the map above.
				if(key instanceof Block)
					newContent.addItem(new WeightedBlock((Block) key, weight));
				else
					newContent.addItem(createType((CompoundNBT) key, weight));
			}
			Config.contentByMined.put(blocksMined, newContent);
			sender.func_197030_a(new TranslationTextComponent("commands.oneblock.fill", name, blocksMined), true);
			
			saveConfig(sender);
			return 1;
		}
		return 0;
	}

	private static WeightedActivable<?> createType(CompoundNBT nbt, int weight)
	{
		// The checks run in a fixed order, so a tag with both "oneblock" and "obcmd" becomes a
		// tile entry. A tag matching none of the three keys falls through to a mob entry.
		if(nbt.func_150297_b("oneblock", Constants.NBT.TAG_STRING))
			return new WeightedTile(nbt, weight);
		else if(nbt.func_150297_b("oblevel", Constants.NBT.TAG_ANY_NUMERIC))
			return new WeightedOneBlock(nbt.func_74762_e("oblevel"), weight);
		else if(nbt.func_150297_b("obcmd", Constants.NBT.TAG_STRING))
			return new WeightedCommand(nbt.func_74779_i("obcmd"), weight);
		else
			return new WeightedMob(nbt, weight);
	}

	public static int remove(CommandSource sender, int blocksMined)
	{
		// Returns 1 whether or not a level existed; config is saved and feedback sent only when
		// something was removed.
		BlockContent content = Config.contentByMined.remove(blocksMined);
		if(content != null)
		{
			sender.func_197030_a(new TranslationTextComponent("commands.oneblock.remove", content.getLevelName()), true);
			saveConfig(sender);
		}
		return 1;
	}
	
	private static void addGuaranteed(CommandSource sender, int blocksMined, WeightedActivable<?> item, ITextComponent feedback)
	{
		// Only one guaranteed entry is kept per count; a new one overwrites the old.
		Config.guaranteedByMined.put(blocksMined, item);
		saveGuaranteedConfig(sender);
		sender.func_197030_a(feedback, true);
	}
	
	private static void addByMined(CommandSource sender, BlockContent content, WeightedActivable<?> item, ITextComponent feedback)
	{
		// A null content, meaning no level at that count, makes this a silent no-op.
		if(content != null)
		{
			content.addItem(item);
			saveConfig(sender);
			sender.func_197030_a(feedback, true);
		}
	}

	public static int clear(CommandSource sender)
	{
		// Only the level table is cleared; guaranteed entries stay.
		Config.contentByMined.clear();
		saveConfig(sender);
		sender.func_197030_a(new TranslationTextComponent("commands.oneblock.clear"), true);
		return 1;
	}

	private static void saveConfig(CommandSource sender)
	{
		// The world data is reloaded before the serialized level map is written into the common
		// config value.
		oneBlockWorldSavedData.get(sender.func_197023_e()).reload();
		Configs.COMMON.serializedContentByMined.set(Config.serialized(Config.contentByMined));
	}
	/**
	 * Same as saveConfig, but writes the guaranteed map into its own config value.
	 */
	private static void saveGuaranteedConfig(CommandSource sender)
	{
		oneBlockWorldSavedData.get(sender.func_197023_e()).reload();
		Configs.COMMON.serializedGuaranteedByMined.set(Config.guaranteedSerialized(Config.guaranteedByMined));
	}

	private static IInventory getInventory(CommandSource sender, BlockPos pos)
	{
		World world = sender.func_197023_e();
		TileEntity tileentity = world.func_175625_s(pos);
		// Yields null when there is no tile entity or it holds no inventory, which makes fill
		// return 0.
		if(tileentity instanceof IInventory)
			return (IInventory) tileentity;
		return null;
	}

}
