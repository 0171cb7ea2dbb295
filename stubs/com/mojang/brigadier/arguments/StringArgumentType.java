// Stand-in for brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    /**
     * Gives a lambda, not a StringArgumentType as brigadier does.
     */
    public static ArgumentType<String> string() { return StringReader::readString; }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    public static ArgumentType<String> greedyString() {
        return r -> {
            String s = r.getRemaining();
            r.setCursor(r.getString().length());
            return s;
        };
    }
}
