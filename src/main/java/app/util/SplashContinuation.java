/*
 * Suspension frame for DataRepository.runDelayed that keeps the repository and a callback across a
 * suspension, along with the value delivered on resume and the step label.
 */
package app.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

public final class SplashContinuation extends ContinuationImpl {

    public DataRepository savedRepository;
    public Function0 callback;
    public Object result;
    public int label;
    public final DataRepository repository;

    public SplashContinuation(DataRepository dataRepository, Continuation continuation) {
        super(continuation);
        this.repository = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets the top bit of label and keeps its lower bits, then re-enters runDelayed with 0L,
        // null and this frame.
        return this.repository.runDelayed(0L, null, this);
    }
}
