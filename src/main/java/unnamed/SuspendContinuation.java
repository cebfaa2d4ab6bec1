/*
 * Keeps the state of a suspended SuspendSource.execute call, with captured and the last result
 * held between suspensions. invokeSuspend stores the result, sets the sign bit of resultFlags and
 * calls execute again with null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendSource captured;
    public Object result;
    public int resultFlags;
    public final SuspendSource owner;

    public SuspendContinuation(SuspendSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        return owner.execute(null, null, this);
    }
}
