/*
 * Suspension state for Sampler.acquire. It keeps the sampler, a lock and a count across
 * suspension, stores the resumed result, sets the sign bit of label, and calls acquire again with
 * itself to resume.
 */
package app.throttle;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SamplerStepContinuation extends ContinuationImpl {
    public Sampler sampler;
    public u90.a_2 lock;
    public int count;
    public Object result;
    public int label;
    public final Sampler outer;

    public SamplerStepContinuation(Sampler outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.acquire(0, this);
    }
}
