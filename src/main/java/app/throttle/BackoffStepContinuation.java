/*
 * Suspension state for ThrottleSource.await. It keeps the resumed result and the source, sets the
 * sign bit of label, and calls await again with itself to continue from the stored label.
 */
package app.throttle;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackoffStepContinuation extends ContinuationImpl {
    public ThrottleSource source;
    public Object result;
    public int label;
    public final ThrottleSource outer;

    public BackoffStepContinuation(ThrottleSource outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.await(this);
    }
}
