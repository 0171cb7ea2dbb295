// Stand-in for Minecraft's Commands: the dispatcher with the vanilla /setblock, /summon and /say.
package net.minecraft.command;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.command.arguments.*;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.*;
import net.minecraft.world.server.ServerWorld;

public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public Commands() {
        dispatcher.register(func_197057_a("setblock").requires(s -> s.func_197034_c(2))
                .then(func_197056_a("pos", BlockPosArgument.func_197276_a()).then(func_197056_a("block", BlockStateArgument.func_197239_a()).executes(c -> {
                    BlockPos pos = BlockPosArgument.func_197274_b(c, "pos");
                    // The value placing returns is ignored here, while Minecraft's /setblock
                    // reports an error when the block could not be set.
                    BlockStateArgument.func_197238_a(c, "block").func_197230_a(c.getSource().func_197023_e(), pos, 3);
                    c.getSource().func_197030_a(new StringTextComponent("Changed the block at " + pos), true);
                    return 1;
                }))));
        ArgumentType<ResourceLocation> entityId = ResourceLocation::func_195826_a;
        ArgumentType<CompoundNBT> nbt = r -> new JsonToNBT(r).func_193593_f();
        dispatcher.register(func_197057_a("summon").requires(s -> s.func_197034_c(2))
                .then(func_197056_a("entity", entityId).then(func_197056_a("pos", BlockPosArgument.func_197276_a())
                        .executes(c -> summon(c.getSource(), c.getArgument("entity", ResourceLocation.class), BlockPosArgument.func_197274_b(c, "pos"), new CompoundNBT()))
                        .then(func_197056_a("nbt", nbt).executes(c -> summon(c.getSource(), c.getArgument("entity", ResourceLocation.class), BlockPosArgument.func_197274_b(c, "pos"), c.getArgument("nbt", CompoundNBT.class)))))));
        dispatcher.register(func_197057_a("say").requires(s -> s.func_197034_c(2)).then(func_197056_a("message", StringArgumentType.greedyString()).executes(c -> {
            c.getSource().func_197028_i().func_184103_al().func_232641_a_(new StringTextComponent("[" + c.getSource().name + "] " + StringArgumentType.getString(c, "message")), ChatType.CHAT, Util.field_240973_b_);
            return 1;
        })));
    }

    private static int summon(CommandSource source, ResourceLocation id, BlockPos pos, CompoundNBT nbt) throws CommandSyntaxException {
        CompoundNBT entity = nbt.func_74737_b();
        entity.func_74778_a("id", id.toString());
        ServerWorld world = source.func_197023_e();
        // No spawn setup runs here, while Minecraft runs a mob's initial-spawn setup when the
        // command gave no NBT.
        if (EntityType.func_220335_a(entity, world, e -> {
            e.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, e.field_70177_z, e.field_70125_A);
            return world.func_217470_d(e) ? e : null;
        }) == null) throw new SimpleCommandExceptionType(new LiteralMessage("Unable to summon entity")).create();
        source.func_197030_a(new StringTextComponent("Summoned new " + id), true);
        return 1;
    }

    public CommandDispatcher<CommandSource> func_197054_a() { return dispatcher; }

    /**
     * Errors go to standard output here, not back to the source as Minecraft sends them.
     */
    public int func_197059_a(CommandSource source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        } catch (RuntimeException e) {
            System.out.println("An unexpected error occurred trying to execute that command: " + e);
        }
        return 0;
    }

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
}
