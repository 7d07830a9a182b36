package app.continuation2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume point for RenviDexRepository.handle, which reads label and result from this object
 * when it continues after a suspension.
 */
public final class ActionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RenviDexRepository action;

    public ActionContinuation(RenviDexRepository renviDexRepository, Continuation continuation) {
        super(continuation);
        this.action = renviDexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the event because the resumed call works from the state saved in this
        // continuation.
        return this.action.handle(null, this);
    }
}
