/*
 * Keeps the region config, name and profile of a suspended resolveProvider call, plus the label
 * that records where to continue.
 */
package app.continuation;

import app.credentials.CredentialsProfile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of CredentialsResolver.resolveProvider.
public final class ProviderContinuation extends ContinuationImpl {

    public final CredentialsResolver owner;
    public CredentialsResolver holder;
    public Object result;
    public int label;
    public RegionConfig regionInfo;
    public String name;
    public CredentialsProfile config;

    public ProviderContinuation(CredentialsResolver owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * All three arguments are null on resume because the saved fields hold them. The sign bit in
     * label tells resolveProvider that it is being resumed.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.resolveProvider(null, null, null, this);
    }
}
