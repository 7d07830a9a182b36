/*
 * Another resume record for FlowEmitter.emit, holding only the label and the last resumed value.
 */
package app.repository.flow;

import app.collect.FlowEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FlowEmitter.emit.
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter source;

    public EmitContinuation(FlowEmitter flowCollector, Continuation continuation) {
        super(continuation);
        this.source = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without touching the low bits, so the saved resume index survives the
        // re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
