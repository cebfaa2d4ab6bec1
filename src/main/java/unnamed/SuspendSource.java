package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend step over two values, re-entered by SuspendContinuation when it resumes. */
public interface SuspendSource {
    Object execute(Object first, Object second, Continuation completion);
}
