// Stand-in for brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final CommandNode<S> node;

    ArgumentBuilder(String name, ArgumentType<?> type) { node = new CommandNode<>(name, type); }
    public T then(ArgumentBuilder<S, ?> argument) { node.addChild(argument.build()); return (T) this; }
    public T executes(Command<S> command) { node.command = command; return (T) this; }
    public T requires(Predicate<S> requirement) { node.requirement = requirement; return (T) this; }
    /**
     * Returns the same live node each call; brigadier builds a fresh node.
     */
    public CommandNode<S> build() { return node; }
}
