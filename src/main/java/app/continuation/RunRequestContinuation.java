/*
 * Saves the pending request of a suspended static runRequest call, along with the result and the
 * resume label.
 */
package app.continuation;

import app.request.SuspendRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ContinuationHelper.runRequest.
public final class RunRequestContinuation extends ContinuationImpl {
    public SuspendRequest request;
    public Object result;
    public int label;

    public RunRequestContinuation(Continuation continuation) {
        super(continuation);
    }

    /**
     * Calls runRequest again with a null argument. The request is taken from the saved field, and
     * the label's sign bit marks the resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return ContinuationHelper.runRequest(null, this);
    }
}
