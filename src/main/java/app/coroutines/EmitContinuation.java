/*
 * Holds the suspension state of SwitchingFlowCollector.emit: when resumed, it stores the resumed
 * value in result, sets the sign bit of label and calls emit again with a null value and this
 * continuation.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import app.flow2.SwitchingFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchingFlowCollector this$0;

    public EmitContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchingFlowCollector;
    }

    @Override
    final public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = Integer.MIN_VALUE | this.label;
        return this.this$0.emit((Object)null, (Continuation)this);
    }
}
