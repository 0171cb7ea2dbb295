// Stand-in for Minecraft's CommandSource: who runs a command, where, and with which permission level.
package net.minecraft.command;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource implements ISuggestionProvider {
    public final String name;
    private final Vector3d pos;
    private final ServerWorld world;
    private final int level;
    private final MinecraftServer server;
    private final Entity entity;

    public CommandSource(String name, Vector3d pos, ServerWorld world, int level, MinecraftServer server, Entity entity) {
        this.name = name;
        this.pos = pos;
        this.world = world;
        this.level = level;
        this.server = server;
        this.entity = entity;
    }

    public CommandSource func_201009_a(Vector3d pos) { return new CommandSource(name, pos, world, level, server, entity); }
    public boolean func_197034_c(int level) { return this.level >= level; }
    public ServerWorld func_197023_e() { return world; }
    public Entity func_197022_f() { return entity; }
    public MinecraftServer func_197028_i() { return server; }
    /**
     * Only prints the message to standard output and ignores allowLogging, whereas Minecraft sends
     * it to the source's own output and may also tell operators.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging) { System.out.println(message.getString()); }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity) return (ServerPlayerEntity) entity;
        throw new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here")).create();
    }
}
