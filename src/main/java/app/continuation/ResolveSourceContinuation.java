/*
 * Holds the name, the config and one extra value of a suspended FlowOwner.resolve call, plus its
 * resume label.
 */
package app.continuation;

import app.config.ResolveConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FlowOwner.resolve.
public final class ResolveSourceContinuation extends ContinuationImpl {

    public final FlowOwner owner;
    public Object result;
    public int label;
    public String name;
    public ResolveConfig props;
    public Object value;

    public ResolveSourceContinuation(FlowOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resumes by calling resolve again with a null argument. The sign bit set in label separates
     * this call from a new one.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.resolve(null, this);
    }
}
