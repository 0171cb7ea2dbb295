// Stand-in for Minecraft's IArgumentSerializer: writes an argument type for clients and as JSON.
package net.minecraft.command.arguments;

import com.google.gson.JsonObject;
import com.mojang.brigadier.arguments.ArgumentType;
import net.minecraft.network.PacketBuffer;

public interface IArgumentSerializer<T extends ArgumentType<?>> {
    void func_197072_a(T argument, PacketBuffer buffer);

    T func_197071_b(PacketBuffer buffer);

    void func_212244_a(T argument, JsonObject json);
}
