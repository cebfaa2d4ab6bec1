/*
 * Adapts three kinds of lifecycle listener to LifecycleEventObserver: the constructor used fixes
 * kind, and onStateChanged switches on it. Kind 0 forwards start, resume, stop and destroy to a
 * FullObserver and then hands the event to an optional delegate. Kind 1 waits for ON_START,
 * detaches from its Lifecycle and calls Connector.proceed. Kind 2 runs the cached per-event
 * handler lists of a plain LifecycleObserver.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    /**
     * Selects the branch in onStateChanged: 0, 1 or 2, set once by whichever constructor ran.
     */
    public final int kind;
    public final Object target;
    /**
     * Its meaning depends on kind: the optional delegate for kind 0, the Connector for kind 1 and
     * the ObserverCallbacks for kind 2.
     */
    public final Object secondary;

    public LifecycleObserverAdapter(LifecycleObserver target) {
        kind = 2;
        this.target = target;
        CallbackInfoCache infoCache = CallbackInfoCache.instance;
        Class observerClass = target.getClass();
        // Cached callback info for the observer's class is reused when present; otherwise
        // createInfo builds it.
        ObserverCallbacks callbacks = (ObserverCallbacks) infoCache.cache.get(observerClass);
        secondary = callbacks == null ? infoCache.createInfo(observerClass, null) : callbacks;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int kind = this.kind;
        Object target = this.target;
        Object secondary = this.secondary;
        switch (kind) {
            case 0:
                {
                    FullObserver observer = (FullObserver) target;
                    switch (event) {
                        case ON_CREATE:
                            {
                                // ON_CREATE only touches the observer through getClass, so no
                                // FullObserver method runs, but the delegate below still receives
                                // the event.
                                observer.getClass();
                                break;
                            }
                        case ON_START:
                            observer.handleStart(source);
                            break;
                        case ON_RESUME:
                            observer.handleResume(source);
                            break;
                        case ON_PAUSE:
                            {
                                // ON_PAUSE is handled like ON_CREATE: nothing on the observer
                                // runs, and the event still reaches the delegate.
                                observer.getClass();
                                break;
                            }
                        case ON_STOP:
                            observer.handleStop(source);
                            break;
                        case ON_DESTROY:
                            observer.handleDestroy(source);
                            break;
                        case ON_ANY:
                            // ON_ANY goes to Failures.fail and returns before the delegate is
                            // called.
                            Failures.fail("ON_ANY must not been send by anybody");
                            return;
                        default:
                            Failures.unreachable();
                            return;
                    }
                    // Reached after each concrete event; a null delegate is allowed and skipped.
                    LifecycleEventObserver delegate = (LifecycleEventObserver) secondary;
                    if (delegate != null) {
                        delegate.onStateChanged(source, event);
                    }
                    return;
                }
            case 1:
                // Every event other than ON_START is ignored. On ON_START the adapter removes
                // itself from the Lifecycle before calling proceed.
                if (event == Lifecycle.Event.ON_START) {
                    ((Lifecycle) target).removeObserver(this);
                    ((Connector) secondary).proceed();
                }
                return;
            default:
                {
                    // The handlers registered for this exact event run first, then those
                    // registered for ON_ANY, with the same source, event and target.
                    HashMap handlers = ((ObserverCallbacks) secondary).eventHandlers;
                    ObserverCallbacks.invokeAll((List) handlers.get(event), source, event, target);
                    ObserverCallbacks.invokeAll((List) handlers.get(Lifecycle.Event.ON_ANY), source, event, target);
                    return;
                }
        }
    }

    public LifecycleObserverAdapter(FullObserver target, LifecycleEventObserver secondary) {
        kind = 0;
        target.getClass();
        this.target = target;
        this.secondary = secondary;
    }

    public LifecycleObserverAdapter(Connector secondary, Lifecycle target) {
        kind = 1;
        this.target = target;
        this.secondary = secondary;
    }
}
