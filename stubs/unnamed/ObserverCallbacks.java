package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for androidx.lifecycle's handler info of one observer class: its handler methods by event.
 */
public final class ObserverCallbacks {
    public final HashMap<Lifecycle.Event, List<Method>> eventHandlers = new HashMap<>();

    /** Calls each handler on target with no argument, the source, or the source and the event. */
    public static void invokeAll(List<Method> handlers, LifecycleOwner source, Lifecycle.Event event, Object target) {
        if (handlers == null) {
            return;
        }
        for (Method handler : handlers) {
            try {
                switch (handler.getParameterCount()) {
                    case 0:
                        handler.invoke(target);
                        break;
                    case 1:
                        handler.invoke(target, source);
                        break;
                    default:
                        handler.invoke(target, source, event);
                }
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
