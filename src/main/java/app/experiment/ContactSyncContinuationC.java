/*
 * Holds the suspended state of ContactSync.update (a saved owner, the state label and the last
 * result) so the call can resume.
 */
package app.experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.Continuation;

public final class ContactSyncContinuationC extends ContinuationImpl {
    public ContactSync previousOwner;
    public int label;
    public Object result;
    public final ContactSync owner;

    public ContactSyncContinuationC(ContactSync owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Sets the sign bit of label and re-enters update with a null argument, following the
        // Kotlin resume convention.
        return owner.update(null, this);
    }
}
