/*
 * Suspension state for RetrySource.run. It keeps the source and an attempt count across
 * suspension, stores the resumed result, sets the sign bit of label, and re-enters run with
 * itself.
 */
package app.throttle;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryStepContinuation extends ContinuationImpl {
    public RetrySource source;
    public int count;
    public Object result;
    public int label;
    public final RetrySource outer;

    public RetryStepContinuation(RetrySource outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(null, this);
    }
}
