package bradero;

import m60.e_2;

import o60.c_2;

/**
 * Suspension state for SignatureResumeHandler.findEvent; only the handler itself is kept across
 * suspension.
 */
public final class FindEventContinuation extends c_2 {
    public SignatureResumeHandler L$0;
    public int label;
    public Object result;

    public final SignatureResumeHandler owner;

    public FindEventContinuation(SignatureResumeHandler signatureResumeHandler, e_2 continuation) {
        super(continuation);
        this.owner = signatureResumeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption so findEvent reuses this frame and continues at label.
        this.label |= Integer.MIN_VALUE;
        // Null arguments stand unused on resumption; state comes from the slots.
        return this.owner.findEvent(null, null, this);
    }
}
