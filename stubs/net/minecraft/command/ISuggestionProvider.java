// Stand-in for Minecraft's ISuggestionProvider: suggests the names that start with what is typed.
package net.minecraft.command;

import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.util.ResourceLocation;

public interface ISuggestionProvider {
    static CompletableFuture<Suggestions> func_197014_a(Iterable<ResourceLocation> locations, SuggestionsBuilder builder) {
        String typed = builder.getRemaining();
        for (ResourceLocation location : locations)
            if (location.toString().startsWith(typed) || location.func_110623_a().startsWith(typed)) builder.suggest(location.toString());
        return builder.buildFuture();
    }
}
