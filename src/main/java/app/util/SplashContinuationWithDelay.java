/*
 * Suspension frame for DataRepository.fetch that keeps the repository, two saved values and a
 * delay across a suspension, along with the resume value and the step label.
 */
package app.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SplashContinuationWithDelay extends ContinuationImpl {

    public DataRepository savedRepository;
    public Object first;
    public Object second;
    public long delay;
    public Object result;
    public int label;
    public final DataRepository repository;

    public SplashContinuationWithDelay(DataRepository dataRepository, Continuation continuation) {
        super(continuation);
        this.repository = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets the top bit of label and keeps its lower bits, then re-enters fetch with two null
        // arguments and this frame.
        return this.repository.fetch(null, null, this);
    }
}
