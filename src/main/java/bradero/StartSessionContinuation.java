/*
 * Suspension state for SignatureResumeHandler.startSession, holding the handler, four strings and
 * a CartServiceHolder in L$0 to L$5; invokeSuspend saves the resumed value and flags label before
 * calling startSession again with this object.
 */
package bradero;

import cart.CartServiceHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartSessionContinuation extends ContinuationImpl {
    public SignatureResumeHandler L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public CartServiceHolder L$5;
    public int label;
    public Object result;

    public final SignatureResumeHandler owner;

    public StartSessionContinuation(SignatureResumeHandler signatureResumeHandler, Continuation continuation) {
        super(continuation);
        this.owner = signatureResumeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startSession(null, null, null, null, this);
    }
}
