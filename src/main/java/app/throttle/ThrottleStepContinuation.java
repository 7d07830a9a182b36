/*
 * Suspension state for ThrottleSource.acquire. It keeps the source, a lock and a count between
 * suspensions, stores the resumed result, sets the sign bit of label, and calls acquire again with
 * itself.
 */
package app.throttle;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThrottleStepContinuation extends ContinuationImpl {
    public ThrottleSource source;
    public u90.a_2 lock;
    public int count;
    public Object result;
    public int label;
    public final ThrottleSource outer;

    public ThrottleStepContinuation(ThrottleSource outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.acquire(0, this);
    }
}
