/*
 * A continuation that resumes a suspended emit on the held flow.
 */
package app.park;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import p5.t_2;

public final class ParkEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final t_2 flow;

    public ParkEmitContinuation(t_2 flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption, so the re-entered emit continues from
        // its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
