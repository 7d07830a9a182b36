/*
 * Continuation object for a suspended StateEmitter.emit call. It stores the value it is resumed
 * with and a label, then calls emit again, passing itself as the continuation.
 */
package app.home;

import app.collectors.StateEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateEmitter this$0;

    public EmitContinuation(StateEmitter emitter, Continuation continuation) {
        super(continuation);
        this.this$0 = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before emit is re-entered with this continuation and a null
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
