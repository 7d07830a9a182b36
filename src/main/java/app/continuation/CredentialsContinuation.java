/*
 * Keeps the saved locals and resume point of a suspended resolveCredentials call, and resumes it
 * by calling that method again with itself.
 */
package app.continuation;

import app.poidetails.CredentialsSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of CredentialsResolver.resolveCredentials.
public final class CredentialsContinuation extends ContinuationImpl {

    public final CredentialsResolver owner;
    public Object result;
    public int label;
    public CredentialsResolver holder;
    public CredentialsSource credentialsSource;
    public String profile;
    public String sourceName;

    public CredentialsContinuation(CredentialsResolver owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * The arguments are null because the resumed call reads its state from these fields. Setting
     * the sign bit of label marks the call as a resume rather than a fresh start.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.resolveCredentials(null, null, this);
    }
}
