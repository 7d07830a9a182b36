package bradero;

import m60.e_2;

import o60.c_2;

/**
 * Suspension state for SignatureResumeHandler.handle: label records the resume point and result
 * holds the value delivered on resumption.
 */
public final class HandleContinuation extends c_2 {
    public int label;
    public Object result;

    public final SignatureResumeHandler owner;

    public HandleContinuation(SignatureResumeHandler signatureResumeHandler, e_2 continuation) {
        super(continuation);
        this.owner = signatureResumeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so handle reuses this object
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(this);
    }
}
