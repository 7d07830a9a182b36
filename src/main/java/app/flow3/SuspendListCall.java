package app.flow3;

import java.util.ArrayList;

/**
 * State-machine continuation wrapper for a suspend call. Tracks label, result,
 * and resume flag for invokeSuspend dispatch.
 */
public final class SuspendListCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RemoteRepository stage;
    public String key;
    public Object value;
    public Object data;
    public ArrayList items;
    public Object response;
    public int owner;
    public final RemoteRepository label;

    /**
     * The fields hold the local state of loadItems across suspension points: key, value, data,
     * items and the last response.
     */
    public SuspendListCall(RemoteRepository label, kotlin.coroutines.Continuation owner) {
        this.label = label;
        super(owner);
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.response = response;
        // Setting the sign bit flags a resume, so loadItems picks up at the saved stage instead of
        // restarting.
        this.owner |= Integer.MIN_VALUE;
        return this.label.loadItems(this);
    }
}
