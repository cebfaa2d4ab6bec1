package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's recompose scope of a restart group: updater (composer, flags) runs the
 * group's function again with the arguments it used; the composer runs it in that group's place.
 */
public final class RestartScope {
    public Function2 updater;
}
