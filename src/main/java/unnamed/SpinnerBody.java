package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The Spinner surface's content: the decoration, then the content (the number by default), then
 * the caller's body. The last argument is the lambda's index in its file; this class holds only one.
 */
public final class SpinnerBody implements Function2<Object, Object, Object> {
    private final ComposableBlock body;
    private final Function2 decoration;
    private final Function3 content;

    public SpinnerBody(ComposableBlock body, Function2 decoration, Function3 content, int index) {
        this.body = body;
        this.decoration = decoration;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        decoration.invoke(composer, 0);
        content.invoke(null, composer, 0);
        body.invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
