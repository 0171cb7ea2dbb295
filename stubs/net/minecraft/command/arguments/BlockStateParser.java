// Stand-in for Minecraft's BlockStateParser: "namespace:block[property=value,...]{nbt}" to a state and back.
package net.minecraft.command.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import java.util.Optional;
import java.util.stream.Collectors;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockStateParser {
    public static String func_197247_a(BlockState state) {
        String name = state.func_177230_c().getRegistryName().toString();
        if (state.getValues().isEmpty()) return name;
        return name + state.getValues().entrySet().stream().map(e -> e.getKey().func_177701_a() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]"));
    }

    public static BlockStateInput parse(StringReader reader) throws CommandSyntaxException {
        ResourceLocation id = ResourceLocation.func_195826_a(reader);
        if (!ForgeRegistries.BLOCKS.containsKey(id)) throw new SimpleCommandExceptionType(new LiteralMessage("Unknown block type '" + id + "'")).createWithContext(reader);
        BlockState state = ForgeRegistries.BLOCKS.getValue(id).func_176223_P();
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            while (reader.canRead() && reader.peek() != ']') {
                String name = reader.readUnquotedString();
                reader.expect('=');
                state = with(state, name, reader.readUnquotedString());
                if (reader.canRead() && reader.peek() == ',') reader.skip();
            }
            reader.expect(']');
        }
        return new BlockStateInput(state, reader.canRead() && reader.peek() == '{' ? new JsonToNBT(reader).func_193593_f() : null);
    }

    /**
     * An unknown property name or a bad value leaves the state unchanged here, while Minecraft's
     * parser throws a syntax error.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static BlockState with(BlockState state, String name, String value) {
        for (Property property : state.getValues().keySet()) {
            Optional<Comparable> parsed = property.func_185929_b(value);
            if (property.func_177701_a().equals(name) && parsed.isPresent()) return state.func_206870_a(property, parsed.get());
        }
        return state;
    }
}
