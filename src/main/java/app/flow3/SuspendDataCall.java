package app.flow3;

import com.zenvinix.mobile.domain.model.exceptions.CedarFairException;

/**
 * State-machine continuation wrapper for a suspend call. Tracks label, result,
 * and resume flag for invokeSuspend dispatch.
 */
public final class SuspendDataCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteRepository owner;

    /**
     * Continuation for fetchDetails. invokeSuspend may propagate the network exception that
     * fetchDetails declares.
     */
    public SuspendDataCall(RemoteRepository logger, kotlin.coroutines.Continuation logger2) {
        this.owner = logger;
        super(logger2);
    }

    @Override
    public final Object invokeSuspend(Object result) throws CedarFairException.NetworkException {
        this.result = result;
        // Setting the sign bit on the label tells fetchDetails it is being resumed, so it reads
        // the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDetails(this);
    }
}
