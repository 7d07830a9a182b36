/*
 * Resume state for StateHolder.load, with slots for a StateHolder and a Poi plus the last result.
 */
package continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.poi2.Poi;

public final class FetchContinuation extends ContinuationImpl {
    public StateHolder L$0;
    public Poi L$1;
    public Object result;
    public int label;
    public final StateHolder this$0;

    public FetchContinuation(StateHolder stateHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit while keeping its low bits, then re-enters load with null and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
