// Stand-in for Forge 47.4.20: the game's event bus.
package net.minecraftforge.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private record Listener(Object target, Method method) {}

        private final List<Listener> listeners = new ArrayList<>();

        /** Collects the object's public @SubscribeEvent instance methods of one parameter. */
        public void register(Object target) {
            // Methods with another parameter count are skipped silently here, while Forge throws
            // IllegalArgumentException when registering them.
            for (Method method : target.getClass().getMethods())
                if (method.isAnnotationPresent(SubscribeEvent.class) && !Modifier.isStatic(method.getModifiers())
                        && method.getParameterCount() == 1)
                    listeners.add(new Listener(target, method));
        }

        /** Calls each listener whose parameter type the event is an instance of. */
        public void post(Event event) {
            for (Listener listener : List.copyOf(listeners)) {
                if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    listener.method.invoke(listener.target, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
