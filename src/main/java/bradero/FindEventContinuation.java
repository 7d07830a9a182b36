/*
 * Holds the suspended state of SignatureResumeHandler.findEvent: the handler sits in L$0 and the
 * step reached in label, and invokeSuspend stores the resumed value before re-entering findEvent
 * with this object.
 */
package bradero;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindEventContinuation extends ContinuationImpl {
    public SignatureResumeHandler L$0;
    public int label;
    public Object result;

    public final SignatureResumeHandler owner;

    public FindEventContinuation(SignatureResumeHandler signatureResumeHandler, Continuation continuation) {
        super(continuation);
        this.owner = signatureResumeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call that follows as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findEvent(null, null, this);
    }
}
