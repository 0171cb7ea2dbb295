// Stand-in for Forge's event bus: static handlers by event class (and generic type), lambdas matched by trying them.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus {
    private static class Listener {
        final Class<?> type, generic;
        final Consumer<Event> handler;

        Listener(Class<?> type, Class<?> generic, Consumer<Event> handler) {
            this.type = type;
            this.generic = generic;
            this.handler = handler;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) { listeners.add(new Listener(null, null, (Consumer<Event>) consumer)); }

    public void register(Class<?> target) {
        for (Method m : target.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) continue;
            Type param = m.getGenericParameterTypes()[0];
            Class<?> generic = null;
            if (param instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
                generic = (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
            }
            m.setAccessible(true);
            listeners.add(new Listener(m.getParameterTypes()[0], generic, e -> {
                try {
                    m.invoke(null, e);
                } catch (InvocationTargetException ex) {
                    if (ex.getCause() instanceof RuntimeException) throw (RuntimeException) ex.getCause();
                    throw new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }));
        }
    }

    public boolean post(Event event) {
        // All matching listeners run in registration order, even after cancellation; Forge sorts
        // by priority and skips canceled events unless a listener asks for them.
        for (Listener l : new ArrayList<>(listeners)) {
            if (l.type != null && !l.type.isInstance(event)) continue;
            if (l.generic != null && (!(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType() != l.generic)) continue;
            try {
                l.handler.accept(event);
            } catch (ClassCastException e) {
                String thrower = e.getStackTrace()[0].getClassName();
                if (l.type != null || !(thrower.equals(EventBus.class.getName()) || thrower.contains("$$Lambda"))) throw e;
            }
        }
        return event.isCanceled();
    }

    public void clear() { listeners.clear(); }
}
