// Stand-in for brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<String> list = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) { this.input = input; this.start = start; }
    public int getStart() { return start; }
    public String getRemaining() { return input.substring(start); }
    /**
     * Text equal to the remaining input is still added; brigadier skips it.
     */
    public SuggestionsBuilder suggest(String text) { list.add(text); return this; }
    public Suggestions build() { return new Suggestions(List.copyOf(list)); }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
    public SuggestionsBuilder createOffset(int start) { return new SuggestionsBuilder(input, start); }
}
