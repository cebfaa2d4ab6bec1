package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's recompose scope of a restart group: the group's function leaves in updater
 * (composer, flags) a run of itself with the arguments it used. This stand-in never calls it: after
 * a state change ComposeView runs its whole content again.
 */
public final class RestartScope {
    public Function2 updater;
}
