/*
 * Holds the suspension state of a suspending `emit` call on `OrderRepository`. On resume,
 * `invokeSuspend` records the resumed value and marks `label`. It then re-enters `emit` with a
 * null value and this continuation, so that call can read `label` and `result` to continue where
 * it stopped.
 */
package app.venue;

import orders.OrderRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderRepository collector;

    public EmitContinuation(OrderRepository flow, Continuation continuation) {
        super(continuation);
        this.collector = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // sign bit marks the continuation as being resumed
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
