/*
 * Runs as a resumable state machine. The first pass saves itself in a SuspendContinuation, moves
 * to state 1 and asks the repository to schedule everything. If that suspends, the continuation
 * later calls execute again in state 1 and goes straight to finishing. The broadcast's
 * PendingResult is finished when the block ends, whether it returns or throws.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.cysalix.app.CysaLixApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * BootReceiver's launch block: schedules every active toma again, then finishes the broadcast,
 * also when scheduling throws.
 */
public final class BootSync implements Function2<CoroutineScope, Continuation<? super Unit>, Object>, SuspendSource {
    private final Context context;
    private final BroadcastReceiver.PendingResult pendingResult;

    // completion and the mask are left over from the compiled lambda; launch hands its own
    // continuation to invoke.
    public BootSync(Context context, BroadcastReceiver.PendingResult pendingResult, Continuation completion, int mask) {
        this.context = context;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return execute(context, pendingResult, completion);
    }

    /** resultFlags holds the state, its top bit marks a resume. */
    @Override
    public final Object execute(Object context, Object pendingResult, Continuation completion) {
        SuspendContinuation cont;
        // Any other continuation starts a new run in state 0.
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).resultFlags & 0x80000000) != 0) {
            cont = (SuspendContinuation) completion;
            cont.resultFlags -= 0x80000000;
        } else {
            cont = new SuspendContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        BroadcastReceiver.PendingResult result;
        // State 1 reads pendingResult back from the BootSync saved before suspending. It does not
        // rely on the argument the resume passes.
        switch (cont.resultFlags) {
            case 0:
                result = (BroadcastReceiver.PendingResult) pendingResult;
                break;
            case 1:
                result = ((BootSync) cont.captured).pendingResult;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            // Rethrows a failure delivered on resume, such as an exception from scheduleAll, so
            // the catch still finishes the broadcast.
            ResultKt.throwOnFailure(cont.result);
            if (cont.resultFlags == 0) {
                Context ctx = (Context) context;
                // State 1 is set before the call, so a resume skips the scheduling and only
                // finishes.
                cont.captured = this;
                cont.resultFlags = 1;
                if (((CysaLixApp) ctx.getApplicationContext()).getRepository().scheduleAll(ctx, cont) == suspended) {
                    return suspended;
                }
            }
        } catch (Throwable t) {
            result.finish();
            throw t;
        }
        result.finish();
        return Unit.INSTANCE;
    }
}
