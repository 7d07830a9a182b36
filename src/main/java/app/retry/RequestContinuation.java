/*
 * Holds suspension state for lb.g_2.b. Each resume stores the value, sets label's sign bit and
 * re-enters b with this object.
 */
package app.retry;

public final class RequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public lb.g_2 strategy;
    public Object result;
    public int label;
    public final lb.g_2 owner;

    public RequestContinuation(lb.g_2 owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
