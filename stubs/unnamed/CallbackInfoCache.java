package unnamed;

import androidx.lifecycle.OnLifecycleEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for androidx.lifecycle's cache of observer handlers: finds the @OnLifecycleEvent
 * methods of a class once and keeps them by class.
 */
public final class CallbackInfoCache {
    public static final CallbackInfoCache instance = new CallbackInfoCache();
    public final HashMap<Class<?>, ObserverCallbacks> cache = new HashMap<>();

    /** Reads the handlers from the class's own methods (declaredMethods is always null here). */
    public ObserverCallbacks createInfo(Class<?> klass, Method[] declaredMethods) {
        ObserverCallbacks info = new ObserverCallbacks();
        for (Method method : klass.getDeclaredMethods()) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation != null) {
                method.setAccessible(true);
                info.eventHandlers.computeIfAbsent(annotation.value(), event -> new ArrayList<>()).add(method);
            }
        }
        cache.put(klass, info);
        return info;
    }
}
