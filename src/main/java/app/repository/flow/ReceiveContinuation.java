/*
 * Carries the resume label and resumed value that FlowEmitter.emit reads when it continues after a
 * suspension.
 */
package app.repository.flow;

import app.collect.FlowEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FlowEmitter.emit.
public final class ReceiveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter source;

    public ReceiveContinuation(FlowEmitter flowCollector, Continuation continuation) {
        super(continuation);
        this.source = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Hands control back to emit with a null value and this frame.
        return this.source.emit(null, this);
    }
}
