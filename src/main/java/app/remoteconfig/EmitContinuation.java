/*
 * Continuation for a suspended FlowCollector.emit call. On resume it stores the result and calls
 * emit again, passing a null value and itself.
 */
package app.remoteconfig;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final FlowCollector emit;
    public int label;
    public Object result;

    public EmitContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        this.emit = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks this object as a resumption, so the emit call can tell it
        // apart from a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return this.emit.emit(null, this);
    }
}
