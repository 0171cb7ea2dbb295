// Stand-in for Forge's RegistryEvent: Register hands a registry to the mod.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryEvent<T> extends GenericEvent<T> {
    RegistryEvent(Class<T> type) { super(type); }

    public static class Register<T> extends RegistryEvent<T> {
        private final ForgeRegistry<?> registry;

        public Register(Class<T> type, ForgeRegistry<?> registry) {
            super(type);
            this.registry = registry;
        }

        /**
         * Returns a raw ForgeRegistry, unlike Forge's, which returns a typed IForgeRegistry.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public ForgeRegistry getRegistry() { return registry; }
    }
}
