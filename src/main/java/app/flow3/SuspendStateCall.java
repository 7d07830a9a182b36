package app.flow3;

/**
 * State-machine continuation wrapper for a suspend call. Tracks label, result,
 * and resume flag for invokeSuspend dispatch.
 */
public final class SuspendStateCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RemoteRepository machine;
    public Object result;
    public int owner;
    public final RemoteRepository label;

    /**
     * The repository is stored before the superclass constructor receives the caller continuation.
     */
    public SuspendStateCall(RemoteRepository logger, kotlin.coroutines.Continuation label) {
        this.label = logger;
        super(label);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, so load continues from its saved state
        // instead of starting over.
        this.owner |= Integer.MIN_VALUE;
        return this.label.load(this);
    }
}
