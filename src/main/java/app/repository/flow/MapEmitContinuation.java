/*
 * Resume state for SwitchingFlowCollector.emit: the value passed back on resumption and the label
 * marking where emit stopped.
 */
package app.repository.flow;

import app.flow2.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of SwitchingFlowCollector.emit.
public final class MapEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingFlowCollector source;

    public MapEmitContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.source = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // With the sign bit set above to mark the resumption, emit is re-entered with null and
        // this state.
        return this.source.emit(null, this);
    }
}
