// Stand-in for brigadier's CommandDispatcher: a small working command tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> getRoot() { return root; }
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) { return root.addChild(command.build()); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        return walk(root, new StringReader(input), source, args).command.run(new CommandContext<>(source, args));
    }

    private CommandNode<S> walk(CommandNode<S> node, StringReader r, S source, Map<String, Object> args) throws CommandSyntaxException {
        if (!r.canRead()) {
            if (node.command == null) throw r.error("Unknown or incomplete command");
            return node;
        }
        int start = r.getCursor();
        CommandSyntaxException failure = null;
        // This stub tries literals first and walks into the first child whose subtree parses,
        // trying later children only after an error. Brigadier instead parses every relevant
        // branch and keeps the best.
        for (CommandNode<S> c : node.children.values().stream().sorted(Comparator.comparing(n -> n.type != null)).toList()) {
            if (!c.requirement.test(source)) continue;
            r.setCursor(start);
            try {
                if (c.type != null) args.put(c.name, c.type.parse(r));
                else if (r.getRemaining().startsWith(c.name)) r.setCursor(start + c.name.length());
                else continue;
                if (!r.canRead() || r.read() == ' ') return walk(c, r, source, args);
            } catch (CommandSyntaxException e) {
                if (failure == null) failure = e;
            }
            args.remove(c.name);
        }
        if (failure != null) throw failure;
        r.setCursor(start);
        throw r.error(node == root ? "Unknown command" : "Incorrect argument for command");
    }
}
