/*
 * Along with the saved filter, the frame holds the resume value and step label. On resume it calls
 * the static SelsaZa.load with the stored SelsaZa, a null second argument and this frame.
 */
package selsaza;

import app.tickets2.CategoryFilter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Suspension frame for SelsaZa.load, keeping the category filter across suspensions.
 */
public final class SplashCoroutineContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public CategoryFilter filter;
    public final SelsaZa coroutines;

    public SplashCoroutineContinuation(SelsaZa selsaZa, Continuation continuation) {
        super(continuation);
        this.coroutines = selsaZa;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits before re-entering load.
        this.label |= Integer.MIN_VALUE;
        return SelsaZa.load(this.coroutines, null, this);
    }
}
