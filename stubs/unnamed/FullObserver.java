package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for androidx.lifecycle's full lifecycle observer, with the handlers that the adapter calls.
 */
public interface FullObserver extends LifecycleObserver {
    void handleStart(LifecycleOwner owner);

    void handleResume(LifecycleOwner owner);

    void handleStop(LifecycleOwner owner);

    void handleDestroy(LifecycleOwner owner);
}
