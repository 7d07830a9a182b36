/*
 * Holds the saved state of a suspended owner.execute run: the owner, the last callee, that
 * callee's result and the resume value. On resume, invokeSuspend stores the incoming value, sets
 * the resume flag and reenters execute with this same object.
 */
package continuation2;

import calls.CalleeResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public final SuspendingOwner owner;
    public int flags;
    public SuspendingOwner lastCallee;
    public CalleeResult lastCalleeResult;
    public Object result;

    public SuspendingCallContinuation(SuspendingOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as resuming a suspended run
        this.flags |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
