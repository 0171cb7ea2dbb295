// Stand-in for Minecraft's BlockStateArgument: a block state with optional tile NBT.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.command.CommandSource;

public class BlockStateArgument implements ArgumentType<BlockStateInput> {
    public static BlockStateArgument func_197239_a() { return new BlockStateArgument(); }

    public static BlockStateInput func_197238_a(CommandContext<CommandSource> context, String name) {
        return context.getArgument(name, BlockStateInput.class);
    }

    @Override
    public BlockStateInput parse(StringReader reader) throws CommandSyntaxException { return BlockStateParser.parse(reader); }
}
