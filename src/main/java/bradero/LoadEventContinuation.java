/*
 * Keeps eight saved locals of SignatureResumeHandler.loadEvent across suspension: five untyped
 * values and three strings in L$0 to L$7, with label recording the step reached.
 */
package bradero;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadEventContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public int label;
    public Object result;

    public final SignatureResumeHandler owner;

    public LoadEventContinuation(SignatureResumeHandler signatureResumeHandler, Continuation continuation) {
        super(continuation);
        this.owner = signatureResumeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks the call that follows as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadEvent(null, null, null, this);
    }
}
