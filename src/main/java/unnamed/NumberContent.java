/*
 * Shows the held number as a text label when called as composable content, passing zero, null or
 * false for every other label argument and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The Spinner's default content: its number as text.
 */
public final class NumberContent implements Function3<Object, Object, Object, Object> {
    private final int number;

    public NumberContent(int number) {
        this.number = number;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        TextLabel.show(String.valueOf(number), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (UiComposer) composer, 0, 0, 65534);
        return Unit.INSTANCE;
    }
}
