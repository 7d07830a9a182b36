/*
 * Carries the key, the request and the resume label of a suspended fetch between suspensions.
 */
package app.continuation;

import app.fetch.FetchRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FlowOwner.fetch.
public final class FetchContinuation extends ContinuationImpl {

    public final FlowOwner owner;
    public Object result;
    public int label;
    public String key;
    public FetchRequest request;

    public FetchContinuation(FlowOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Calls fetch again with a null argument. The saved fields and the sign bit set in label stand
     * in for a fresh call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }
}
