/*
 * Holds suspension state for lb.r_2.g, keeping a number and a value across suspension. Each resume
 * stores the value, sets label's sign bit and re-enters g with this object.
 */
package app.retry;

public final class GuardContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int savedNumber;
    public Object savedValue;
    public Object result;
    public int label;
    public final lb.r_2 owner;

    public GuardContinuation(lb.r_2 owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(null, 0, null, this);
    }
}
