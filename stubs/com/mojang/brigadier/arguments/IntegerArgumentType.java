// Stand-in for brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer() { return integer(Integer.MIN_VALUE); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    public static ArgumentType<Integer> integer(int min) {
        return r -> {
            int v = r.readInt();
            if (v >= min) return v;
            // The cursor is not moved back first, as brigadier does.
            throw new SimpleCommandExceptionType(new LiteralMessage("Integer must not be less than " + min + ", found " + v)).createWithContext(r);
        };
    }
}
