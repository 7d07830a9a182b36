/*
 * Suspended state for StateHolder.lookup; when resumed it stores the result, marks its label and
 * calls lookup again with itself as the continuation.
 */
package park.venue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParkLookupContinuation extends ContinuationImpl {
    public String cacheKey;
    public boolean forceRefresh;
    public final StateHolder owner;
    public Object suspendResult;
    public int label;
    public Object lastResult;

    public ParkLookupContinuation(StateHolder stateHolder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The first two arguments here are always null and false, not the cacheKey and
        // forceRefresh fields.
        return this.owner.lookup(null, false, this);
    }
}
