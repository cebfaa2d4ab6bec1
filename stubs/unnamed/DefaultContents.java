package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stand-in for a Compose content slot left empty. */
public final class DefaultContents {
    public static final ComposableBlock empty = new ComposableBlock(0, (Function2<Object, Object, Object>) (composer, flags) -> Unit.INSTANCE);
}
