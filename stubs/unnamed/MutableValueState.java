package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Compose's MutableState: a composer that reads it runs its content again (posted to
 * the main looper) after it is set to a value that is not equal. It may be set from any thread.
 */
public class MutableValueState implements ReadableState {
    private final Set<UiComposer> readers = ConcurrentHashMap.newKeySet();
    private volatile Object value;

    public MutableValueState(Object initial) {
        value = initial;
    }

    @Override
    public Object getValue() {
        UiComposer composer = UiComposer.current;
        if (composer != null) {
            readers.add(composer);
        }
        return value;
    }

    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        for (UiComposer reader : readers) {
            reader.invalidate();
        }
    }
}
