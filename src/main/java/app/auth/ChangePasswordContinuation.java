/*
 * Holds the suspended state of CognitoAuthDataSource.changePassword: the value delivered on
 * resume, a step label, and the data source to call back into when the coroutine resumes.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangePasswordContinuation extends ContinuationImpl {
    public final CognitoAuthDataSource dataSource;
    public int label;
    public Object result;

    public ChangePasswordContinuation(CognitoAuthDataSource cognitoAuthDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = cognitoAuthDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark this frame as resuming; the call passes null for both
        // arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.changePassword(null, null, this);
    }
}
