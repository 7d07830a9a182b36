package app.flow3;

/**
 * State-machine continuation wrapper for a suspend call. Tracks label, result,
 * and resume flag for invokeSuspend dispatch.
 */
public final class SuspendEmitResultCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteRepository owner;

    /**
     * Continuation for handleResult. On resume the argument is null because the real value is in
     * the stored result.
     */
    public SuspendEmitResultCall(RemoteRepository logger, kotlin.coroutines.Continuation logger2) {
        this.owner = logger;
        super(logger2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit on the label flags a resume for handleResult.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResult(null, this);
    }
}
