/*
 * Holds the suspended state of SwitchingFlowCollector.emit: the resume value, a step label, the
 * owning collector, and a downstream FlowCollector slot that this class never assigns itself.
 */
package app.auth;

import app.flow2.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final SwitchingFlowCollector owner;
    public int label;
    public FlowCollector collector;

    public EmitContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resume by setting the sign bit of label, then calls emit again with a null value
        // and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
