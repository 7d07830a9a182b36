/*
 * Holds the suspended state of ContactSync.sync (two saved arguments, the state label and the last
 * result) so the call can resume.
 */
package app.experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.Continuation;

public final class ContactSyncContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object secondArg;
    public int label;
    public Object result;
    public final ContactSync owner;

    public ContactSyncContinuation(ContactSync owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Sets the sign bit of label and re-enters sync with a null argument, following the Kotlin
        // resume convention.
        return owner.sync(null, this);
    }
}
