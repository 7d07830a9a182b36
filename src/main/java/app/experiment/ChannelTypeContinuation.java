package app.experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.Continuation;

public final class ChannelTypeContinuation extends ContinuationImpl {
    public ChannelLookup lookup;
    public int label;
    public Object result;
    public final ChannelLookup owner;

    public ChannelTypeContinuation(ChannelLookup owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The sign bit flags a resumed call; lookupType receives a null argument and uses the
        // state stored here instead.
        return owner.lookupType(null, this);
    }
}
