/*
 * Resumption state for SignInStore.process: it carries the store and the event across a
 * suspension, along with the resumed result and the state label.
 */
package signin;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import events.AppEvent;

public final class SignInContinuation extends ContinuationImpl {
    public SignInStore L$0;
    public AppEvent L$1;
    public Object result;
    public int label;
    public final SignInStore this$0;

    public SignInContinuation(SignInStore signInStore, Continuation continuation) {
        super(continuation);
        this.this$0 = signInStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended process
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters process with a null first argument and this object, which holds the
        // saved state.
        return this.this$0.process(null, this);
    }
}
