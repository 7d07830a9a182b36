/*
 * Holds the suspended state of ChannelLookup.lookup (key, lookup reference, state label and last
 * result) so the call can resume.
 */
package app.experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.Continuation;

public final class ChannelLookupContinuation extends ContinuationImpl {
    public String key;
    public ChannelLookup lookup;
    public int label;
    public Object result;
    public final ChannelLookup owner;

    public ChannelLookupContinuation(ChannelLookup owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Sets the sign bit of label and re-enters lookup with null arguments, following the
        // Kotlin resume convention in which saved state comes from this object.
        return owner.lookup(null, null, this);
    }
}
