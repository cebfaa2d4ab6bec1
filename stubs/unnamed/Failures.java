package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stand-in for kotlin's error() and its no-branch-matched throw, which Java cannot call (inline only).
 */
public final class Failures {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
