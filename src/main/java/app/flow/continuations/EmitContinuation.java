/*
 * Resume state for a suspended call to flow.emit. When the coroutine machinery resumes it, it
 * records the result, marks the label and re-enters emit with itself.
 */
package app.flow.continuations;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import p5.t_2;

public final class EmitContinuation extends ContinuationImpl {
    /**
     * Set to the resume value or failure just before emit is re-entered.
     */
    public Object result;
    public final t_2 flow;
    public int labelIndex;

    public EmitContinuation(t_2 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function it is being resumed
        this.labelIndex |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument, and whatever emit returns, including a
        // suspension marker, goes back to the caller.
        return this.flow.emit(null, this);
    }
}
