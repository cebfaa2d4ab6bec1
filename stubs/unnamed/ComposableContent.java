package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's composable lambda with no parameters: invoked with the composer and the
 * change flags.
 */
public interface ComposableContent extends Function2<Object, Object, Object> {}
