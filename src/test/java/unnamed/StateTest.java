/*
 * Checks lifecycle and layout helpers directly, without an activity. It covers
 * AnimatedWeightState's position after each layout, and LifecycleObserverAdapter wrapping a
 * FullObserver, a one-shot Connector and an annotated observer. Handlers log into calls, and the
 * whole log is compared, so call order is part of each test.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class StateTest {
    private final List<String> calls = new ArrayList<>();
    private final LifecycleOwner owner = () -> null;

    /**
     * Places the bounds from start to end along the scroll axis and 0 to 9 across it, in the
     * window l to r, and returns the resulting position.
     */
    private static float layout(AnimatedWeightState state, ScrollOrientation o, float start, float end, int l, int r) {
        state.updateLayout(o, o == ScrollOrientation.Vertical ? new RectBounds(0, start, 9, end) : new RectBounds(start, 0, end, 9), l, r);
        return state.position.get();
    }

    @Test
    public void updateLayoutShowsMovedBoundsAndClamps() {
        // Each orientation gets a new state, yet both must give the same numbers, since only the
        // axis of the bounds changes.
        for (ScrollOrientation o : ScrollOrientation.values()) {
            AnimatedWeightState state = new AnimatedWeightState(o, 0F);
            assertEquals(80F, layout(state, o, 150, 180, 100, 200), 0F);
            // The viewport size is the window's length: 200 − 100 = 100.
            assertEquals(100, state.viewportSize.get());
            assertEquals(50F, layout(state, o, 50, 60, 100, 200), 0F);
            // Same start edge, wider: no shift.
            assertEquals(50F, layout(state, o, 50, 400, 100, 200), 0F);
            assertEquals(20F, layout(state, o, 50, 400, 100, 120), 0F);
            // Wider than the window, before it: its end to the window's end.
            assertEquals(10F, layout(state, o, 0, 110, 100, 120), 0F);
        }
    }

    @Test
    public void fullObserverHandlersThenDelegate() {
        FullObserver full = new FullObserver() {
            public void handleStart(LifecycleOwner o) { calls.add("start"); }
            public void handleResume(LifecycleOwner o) { calls.add("resume"); }
            public void handleStop(LifecycleOwner o) { calls.add("stop"); }
            public void handleDestroy(LifecycleOwner o) { calls.add("destroy"); }
        };
        LifecycleObserverAdapter adapter = new LifecycleObserverAdapter(full, (source, event) -> calls.add(event.name()));
        // The first six events, ON_CREATE to ON_DESTROY, leaving ON_ANY for the check below.
        for (Event event : Arrays.copyOf(Event.values(), 6)) {
            adapter.onStateChanged(owner, event);
        }
        // For each event, the FullObserver's handler runs before the delegate. ON_CREATE and
        // ON_PAUSE have no handler here, so only the delegate logs them.
        assertEquals(Arrays.asList("ON_CREATE", "start", "ON_START", "resume", "ON_RESUME", "ON_PAUSE", "stop", "ON_STOP", "destroy", "ON_DESTROY"), calls);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> adapter.onStateChanged(owner, Event.ON_ANY));
        assertEquals("ON_ANY must not been send by anybody", e.getMessage());
    }

    @Test
    public void oneShotConnectorGoesOnAtFirstStart() {
        // createUnsafe skips the main-thread check, so a plain JUnit test can drive the registry.
        LifecycleRegistry registry = LifecycleRegistry.createUnsafe(owner);
        LifecycleObserverAdapter adapter = new LifecycleObserverAdapter(new Connector(() -> calls.add("go")), registry);
        registry.addObserver(adapter);
        // ON_RESUME does not set the connector off, and it stays registered.
        adapter.onStateChanged(owner, Event.ON_RESUME);
        assertEquals(1, registry.getObserverCount());
        // The first ON_START runs the callback once and leaves the registry with no observers.
        adapter.onStateChanged(owner, Event.ON_START);
        assertEquals(0, registry.getObserverCount());
        assertEquals(Arrays.asList("go"), calls);
    }

    /**
     * An inner class, so its handlers can write to this test's calls.
     */
    public class Annotated implements LifecycleObserver {
        @OnLifecycleEvent(Event.ON_START)
        void start() { calls.add("start"); }

        @OnLifecycleEvent(Event.ON_ANY)
        void any(LifecycleOwner source, Event event) { calls.add("any " + event); }
    }

    @Test
    public void annotatedHandlersRunForTheEventThenAny() {
        LifecycleObserverAdapter adapter = new LifecycleObserverAdapter(new Annotated());
        adapter.onStateChanged(owner, Event.ON_START);
        adapter.onStateChanged(owner, Event.ON_STOP);
        // start runs only for ON_START, and the ON_ANY handler runs after it for every event.
        assertEquals(Arrays.asList("start", "any ON_START", "any ON_STOP"), calls);
        // Adapters for the same observer class share one secondary object.
        assertSame(adapter.secondary, new LifecycleObserverAdapter(new Annotated()).secondary);
    }
}
