package app.flow3;

import com.zenvinix.mobile.domain.model.exceptions.CedarFairException;

/**
 * State-machine continuation wrapper for a suspend call. Tracks label, result,
 * and resume flag for invokeSuspend dispatch.
 */
public final class SuspendNetworkCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteRepository owner;

    /**
     * Continuation for the fetch of a repository. invokeSuspend may rethrow the network exception
     * that fetch declares.
     */
    public SuspendNetworkCall(RemoteRepository logger, kotlin.coroutines.Continuation logger2) {
        this.owner = logger;
        super(logger2);
    }

    @Override
    public final Object invokeSuspend(Object result) throws CedarFairException.NetworkException {
        this.result = result;
        // Setting the sign bit on the label tells fetch that it is being resumed with the stored
        // result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
