/*
 * Holds the suspended state of ContactSync.resolveHashBucket (bucket, provider, a saved owner, the
 * state label and the last result) so the call can resume.
 */
package app.experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.Continuation;

public final class HashBucketContinuation extends ContinuationImpl {
    public long bucket;
    public DeviceInfoProvider provider;
    public ContactSync previousOwner;
    public int label;
    public Object result;
    public final ContactSync owner;

    public HashBucketContinuation(ContactSync owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Sets the sign bit of label and re-enters with placeholder arguments, following the
        // Kotlin resume convention.
        return owner.resolveHashBucket(0L, null, this);
    }
}
