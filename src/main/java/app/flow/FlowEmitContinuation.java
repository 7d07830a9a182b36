/*
 * Holds the state of a suspended flow.emit call. On resume it stores the result and calls emit
 * again with itself, so that call continues from this continuation's fields.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import p5.t_2;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public final t_2 flow;

    public FlowEmitContinuation(t_2 flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // mark the continuation as resumed before re-entering emit
        flags |= 0x80000000;
        return flow.emit(null, this);
    }
}
