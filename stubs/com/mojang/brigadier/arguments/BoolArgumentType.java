// Stand-in for brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class BoolArgumentType {
    /**
     * Suggests nothing, where brigadier offers true and false.
     */
    public static ArgumentType<Boolean> bool() { return StringReader::readBoolean; }
    public static boolean getBool(CommandContext<?> context, String name) { return context.getArgument(name, Boolean.class); }
}
