/*
 * Resume state for SuspendCollector.emit: invokeSuspend stores the delivered result, marks label
 * as resumed and calls emit again with a null value and this object, so emit can read label and
 * result to continue from its saved step.
 */
package app.continuation2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import collect.SuspendCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendCollector flow;

    public FlowEmitContinuation(SuspendCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
