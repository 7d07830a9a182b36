/*
 * Resumption step that records the resumed result and sets the sign bit of label. It then
 * re-enters ChannelCallOwner.perform, passing null for each regular argument and itself as the
 * continuation.
 */
package channel;

public final class ChannelCallContinuation extends suspension.ContinuationStep {
    public final ChannelCallOwner owner;
    public Object result;
    public int label;

    public ChannelCallContinuation(ChannelCallOwner channelCallOwner, resume.ResumeHandle continuation) {
        super(continuation);
        this.owner = channelCallOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, null, null, null, null, this);
    }
}
