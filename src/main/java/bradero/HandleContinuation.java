/*
 * Resumption state for SignatureResumeHandler.handle, which keeps no locals here beyond label:
 * invokeSuspend records the value the coroutine resumed with and re-enters handle with this
 * continuation.
 */
package bradero;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final SignatureResumeHandler owner;

    public HandleContinuation(SignatureResumeHandler signatureResumeHandler, Continuation continuation) {
        super(continuation);
        this.owner = signatureResumeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(this);
    }
}
