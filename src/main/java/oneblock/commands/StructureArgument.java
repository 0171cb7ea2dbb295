/*
 * Brigadier argument type for picking a structure resource, suggesting from a fixed list of
 * structure ids whose "structures/" prefix has been removed. The command runs getStructure, which
 * puts the prefix back and throws unless the resource manager has that resource. Serializer sends
 * the suggestion list to clients as a count followed by each id, reading it back in the same
 * order. It also writes the list to JSON.
 */
package oneblock.commands;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.command.arguments.IArgumentSerializer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;

import oneblock.OneBlock;

public class StructureArgument implements ArgumentType<ResourceLocation>
{

	/**
	 * Thrown by getStructure when the prefixed id names no existing resource.
	 */
	private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(new TranslationTextComponent("argument.structure.notexist"));
	/**
	 * Holds the ids used only for suggestions; parsing does not check input against it.
	 */
	private Collection<ResourceLocation> collection;

	public StructureArgument(Collection<ResourceLocation> collection)
	{
		this.collection = collection;
	}
	@Override
	public ResourceLocation parse(StringReader reader) throws CommandSyntaxException
	{
		// Empty input parses to null instead of raising an error.
		return reader.canRead() ? ResourceLocation.func_195826_a(reader) : null;
	}

	public static ResourceLocation getStructure(CommandContext<CommandSource> context, String name) throws CommandSyntaxException
	{
		ResourceLocation input = context.getArgument(name, ResourceLocation.class);
		// Restores the prefix: "mymod:tower.nbt" becomes "mymod:structures/tower.nbt".
		ResourceLocation structure = new ResourceLocation(input.func_110624_b(), "structures/" + input.func_110623_a());
		if(!OneBlock.resourceManager.func_219533_b(structure))
			throw INVALID.create();
		return structure;
	}
	/**
	 * The number 11 used below is the length of "structures/". For example,
	 * "mymod:structures/tower.nbt" becomes "mymod:tower.nbt".
	 */
	public static StructureArgument struct(Collection<ResourceLocation> collection)
	{
		// strip the leading "structures/" from each path
		return new StructureArgument(collection.stream().map(r -> new ResourceLocation(r.func_110624_b(), r.func_110623_a().substring(11))).collect(Collectors.toList()));
	}
	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
	{
		if(!(context.getSource() instanceof ISuggestionProvider))
			return Suggestions.empty();
		else
		{
			// Nothing is suggested until at least one character has been typed.
			if(builder.getRemaining().isEmpty())
				return builder.buildFuture();
			// Matches the typed text against the stored ids, starting at the argument's start
			// offset.
			return ISuggestionProvider.func_197014_a(collection, builder.createOffset(builder.getStart()));
		}
	}

	public static class Serializer implements IArgumentSerializer<StructureArgument>
	{
		@Override
		public void func_197072_a(StructureArgument argument, PacketBuffer buffer)
		{
			// Writes the size first, so the reader knows how many ids follow.
			buffer.writeInt(argument.collection.size());
			argument.collection.forEach(r -> buffer.func_192572_a(r));
		}
		
		@Override
		public StructureArgument func_197071_b(PacketBuffer buffer)
		{
			ArrayList<ResourceLocation> collection = new ArrayList<>();
			// Counts down from the written size, reading one id per step in the same order they
			// were written.
			for(int size = buffer.readInt(); size > 0; size--)
				collection.add(buffer.func_192575_l());
			return new StructureArgument(collection);
		}
		
		@Override
		public void func_212244_a(StructureArgument argument, JsonObject obj)
		{
			// The list is stored under the JSON key "features".
			obj.add("features", new Gson().toJsonTree(argument.collection));
		}
	}
}
