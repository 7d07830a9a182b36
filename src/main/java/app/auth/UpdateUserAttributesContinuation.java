/*
 * Holds the suspended state of CognitoAuthDataSource.updateUserAttributes: the resume value, a
 * step label, and the data source re-entered when the coroutine resumes.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateUserAttributesContinuation extends ContinuationImpl {
    public final CognitoAuthDataSource dataSource;
    public int label;
    public Object result;

    public UpdateUserAttributesContinuation(CognitoAuthDataSource cognitoAuthDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = cognitoAuthDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resume through the sign bit of label, then calls updateUserAttributes with four
        // null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.updateUserAttributes(null, null, null, null, this);
    }
}
