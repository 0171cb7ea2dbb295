// Stand-in for Forge's registry: registry names to entries, unknown names giving the default entry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<?>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final ResourceLocation defaultKey;

    public ForgeRegistry(String defaultKey) { this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey); }

    /**
     * An entry without a registry name goes in under a null key; Forge rejects it.
     */
    public void register(V value) { entries.put(value.getRegistryName(), value); }
    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    public V getValue(ResourceLocation key) { return entries.getOrDefault(key, defaultKey == null ? null : entries.get(defaultKey)); }
    public Collection<V> getValues() { return entries.values(); }
    public void clear() { entries.clear(); }
}
