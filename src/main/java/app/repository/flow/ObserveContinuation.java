/*
 * Records the label and resumed value that FlowEmitter.emit needs to carry on after it suspended.
 */
package app.repository.flow;

import app.collect.FlowEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FlowEmitter.emit.
public final class ObserveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter source;

    public ObserveContinuation(FlowEmitter flowCollector, Continuation continuation) {
        super(continuation);
        this.source = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with null and this object, whose label now has its sign bit set.
        return this.source.emit(null, this);
    }
}
