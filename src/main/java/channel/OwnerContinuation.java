/*
 * Resumption step for ChannelOwner.fetch that stores the resumed result, sets label's sign bit and
 * re-enters fetch with itself.
 */
package channel;

import suspendstate.SuspendMarker;

public final class OwnerContinuation extends suspension.ContinuationStep {
    public final ChannelOwner owner;
    public Object result;
    public int label;

    public OwnerContinuation(ChannelOwner channelOwner, resume.ResumeHandle continuation) {
        super(continuation);
        this.owner = channelOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetch(null, this);
        // The suspended marker is passed straight through unwrapped. Any other value, including
        // null, is wrapped in a ResultWrapper.
        if (value == SuspendMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new results.ResultWrapper(value);
    }
}
