/*
 * Stores the source and up to four untyped values that a suspended resolve call needs when it
 * continues.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ResolveOwner.resolve.
public final class ResolveContinuation extends ContinuationImpl {

    public final ResolveOwner owner;
    public Object result;
    public int label;
    public ResolveSource src;
    /**
     * These are plain Object slots, so nothing here fixes what type each one holds across a
     * suspension.
     */
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;

    public ResolveContinuation(ResolveOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Calls resolve again with null and this object after recording the result and setting the
     * resume bit in label.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.resolve(null, this);
    }
}
