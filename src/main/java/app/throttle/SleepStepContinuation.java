/*
 * Suspension state for the static ThrottleSource.acquirePermits. It holds the source, a guard and
 * a count across suspension, stores the resumed result, sets the sign bit of label, and re-enters
 * acquirePermits with itself.
 */
package app.throttle;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SleepStepContinuation extends ContinuationImpl {
    public ThrottleSource source;
    public u90.c_2 guard;
    public int count;
    public Object result;
    public int label;
    public final ThrottleSource outer;

    public SleepStepContinuation(ThrottleSource outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ThrottleSource.acquirePermits(this.outer, 0, this);
    }
}
