// Stand-in for brigadier's Suggestions.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    /**
     * Plain strings; brigadier keeps Suggestion objects with ranges.
     */
    private final List<String> list;

    Suggestions(List<String> list) { this.list = list; }
    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(List.of())); }
    public List<String> getList() { return list; }
}
