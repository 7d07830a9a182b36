/*
 * Saves nothing for a suspended process call beyond the pending result and the resume label.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FlowOwner.process.
public final class ProcessContinuation extends ContinuationImpl {

    public final FlowOwner owner;
    public Object result;
    public int label;

    public ProcessContinuation(FlowOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Calls process again with null and this object, setting the label's sign bit to mark a
     * resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
