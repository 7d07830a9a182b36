package app.flow3;

import p5.t_2;

/**
 * State-machine continuation wrapper for a suspend call. Tracks label, result,
 * and resume flag for invokeSuspend dispatch.
 */
public final class SuspendFlowCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final t_2 flow;

    /**
     * Continuation that resumes the emit of a flow collector with a null value and this
     * continuation.
     */
    public SuspendFlowCall(t_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        this.flow = flowCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit on the label tells emit it is being resumed, so it reads the stored
        // result.
        this.label |= Integer.MIN_VALUE;
        t_2 flowCollector = this.flow;
        return flowCollector.emit(null, this);
    }
}
