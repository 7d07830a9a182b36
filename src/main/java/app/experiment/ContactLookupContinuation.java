/*
 * Holds the suspended state of SuspendLazy.get (a saved owner, a Lock, the state label and the
 * last result) so the call can resume.
 */
package app.experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.Continuation;
import app.sync.Lock;

public final class ContactLookupContinuation extends ContinuationImpl {
    public SuspendLazy previousOwner;
    public Lock savedValue;
    public int label;
    public Object result;
    public final SuspendLazy owner;

    public ContactLookupContinuation(SuspendLazy owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Sets the sign bit of label and re-enters get with this object, following the Kotlin
        // resume convention.
        return owner.get(this);
    }
}
