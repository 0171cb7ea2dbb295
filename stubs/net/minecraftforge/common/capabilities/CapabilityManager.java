// Stand-in for Forge's CapabilityManager: registers a capability and injects it into the @CapabilityInject fields found at load.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.Callable;
import sun.misc.Unsafe;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();
    public final List<Field> injectTargets = new ArrayList<>();
    private final Map<Class<?>, Capability<?>> registered = new HashMap<>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        // A repeated registration of a type reuses the first capability and injects it again;
        // Forge throws IllegalArgumentException instead.
        Capability<?> capability = registered.computeIfAbsent(type, t -> new Capability<>(storage, factory));
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Unsafe unsafe = (Unsafe) f.get(null);
            for (Field target : injectTargets)
                if (target.getAnnotation(CapabilityInject.class).value() == type)
                    unsafe.putObject(unsafe.staticFieldBase(target), unsafe.staticFieldOffset(target), capability);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
