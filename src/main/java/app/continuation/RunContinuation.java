/*
 * Has no owner field, so on resume it calls the static ContinuationHelper.run again, passing only
 * its result and label.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ContinuationHelper.run.
public final class RunContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public RunContinuation(Continuation continuation) {
        super(continuation);
    }

    /**
     * Sets the sign bit of label so that run treats this call as a resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return ContinuationHelper.run(null, this);
    }
}
