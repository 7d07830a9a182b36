/*
 * Carries SignatureResumeHandler.resumeSession across suspension points: the handler, seven
 * strings and a CartServiceHolder are kept in L$0 to L$8, and label records the step.
 * invokeSuspend stores the resumed value in result, then re-enters resumeSession with this
 * continuation.
 */
package bradero;

import cart.CartServiceHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSessionContinuation extends ContinuationImpl {
    public SignatureResumeHandler L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public CartServiceHolder L$8;
    public int label;
    public Object result;

    public final SignatureResumeHandler owner;

    public ResumeSessionContinuation(SignatureResumeHandler signatureResumeHandler, Continuation continuation) {
        super(continuation);
        this.owner = signatureResumeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeSession(null, null, null, null, null, null, null, this);
    }
}
