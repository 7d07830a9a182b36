/*
 * Suspension state for Sampler.report. It keeps the sampler, reason and guard across suspension,
 * stores the resumed result, sets the sign bit of label, and re-enters report with a null reason
 * plus itself so the saved fields are used.
 */
package app.throttle;

import app.congestion.Reason;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReasonStepContinuation extends ContinuationImpl {
    public Sampler sampler;
    public Reason reason;
    public u90.c_2 guard;
    public Object result;
    public int label;
    public final Sampler outer;

    public ReasonStepContinuation(Sampler outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.report(null, this);
    }
}
