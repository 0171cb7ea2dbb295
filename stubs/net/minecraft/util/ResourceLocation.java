// Stand-in for Minecraft's ResourceLocation: a namespace:path name.
package net.minecraft.util;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String namespace, path;

    /**
     * Any text is accepted here, unlike Minecraft, which throws ResourceLocationException on
     * invalid characters.
     */
    public ResourceLocation(String name) {
        int i = name.indexOf(':');
        this.namespace = i > 0 ? name.substring(0, i) : "minecraft";
        this.path = i >= 0 ? name.substring(i + 1) : name;
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String func_110624_b() { return namespace; }
    public String func_110623_a() { return path; }

    public static ResourceLocation func_195826_a(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && "0123456789abcdefghijklmnopqrstuvwxyz_:/.-".indexOf(reader.peek()) >= 0) reader.skip();
        if (reader.getCursor() == start) throw new SimpleCommandExceptionType(new LiteralMessage("Invalid ID")).createWithContext(reader);
        return new ResourceLocation(reader.getString().substring(start, reader.getCursor()));
    }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    /**
     * Minecraft compares paths before namespaces; this compares the joined string.
     */
    @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
