package app.flow3;

import p5.t_2;

/**
 * State-machine continuation wrapper for a suspend call. Tracks label, result,
 * and resume flag for invokeSuspend dispatch.
 */
public final class SuspendEmitCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final t_2 flow;

    /**
     * Continuation for the emit of a flow collector. The collector is kept so that resuming calls
     * emit again with this continuation.
     */
    public SuspendEmitCall(t_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        this.flow = flowCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit on the label signals a resume to emit, which then reads the stored
        // result instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        t_2 flowCollector = this.flow;
        return flowCollector.emit(null, this);
    }
}
