/*
 * Holds every argument of one Spinner or SpinnerContent call so the composition can make the same
 * call again. The two public constructors choose the target through the spinner field. The
 * SpinnerContent constructor fixes number at 0. invoke replays the call with the stored arguments
 * and the composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart of Spinner (made with the number) or of SpinnerContent: runs it again with the arguments
 * it used and the caller's flags with bit 1 set, so those arguments are kept.
 */
public final class SpinnerRestart implements Function2<Object, Object, Object> {
    /**
     * Picks the target in invoke. It is true only when built through the constructor that takes a
     * number.
     */
    private final boolean spinner;
    private final int number;
    private final UiModifier modifier;
    private final long containerColor;
    private final long contentColor;
    private final Function3 content;
    private final Function2 decoration;
    private final ComposableBlock body;
    private final int flags;

    public SpinnerRestart(int number, UiModifier modifier, long containerColor, long contentColor, Function3 content, Function2 decoration,
            ComposableBlock body, int flags) {
        this(true, number, modifier, containerColor, contentColor, content, decoration, body, flags);
    }

    public SpinnerRestart(UiModifier modifier, long containerColor, long contentColor, Function3 content, Function2 decoration,
            ComposableBlock body, int flags) {
        // SpinnerContent takes no number, so the 0 only fills the field.
        this(false, 0, modifier, containerColor, contentColor, content, decoration, body, flags);
    }

    private SpinnerRestart(boolean spinner, int number, UiModifier modifier, long containerColor, long contentColor, Function3 content,
            Function2 decoration, ComposableBlock body, int flags) {
        this.spinner = spinner;
        this.number = number;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.decoration = decoration;
        this.body = body;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (spinner) {
            // The changed argument given to invoke is ignored. Only the stored flags with bit 1
            // ORed in reach the call; for example, stored flags 6 become 7.
            SpinnerKt.Spinner(number, modifier, containerColor, contentColor, content, decoration, body, (UiComposer) composer, flags | 1);
        } else {
            SpinnerKt.SpinnerContent(modifier, containerColor, contentColor, content, decoration, body, (UiComposer) composer, flags | 1);
        }
        return Unit.INSTANCE;
    }
}
