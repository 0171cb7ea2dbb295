// Stand-in for brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;

    public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, 0); }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        // No "..." is put before the context when more than ten characters precede the cursor,
        // unlike brigadier.
        super(message.getString() + (input == null ? "" : " at position " + cursor + ": " + input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]"));
        this.message = message;
    }

}
