/*
 * Holds suspension state for lb.g_2.a. Each resume stores the value, sets label's sign bit and
 * re-enters a with this object, which lets a tell a resumption from a fresh call.
 */
package app.retry;

public final class ExecuteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public lb.g_2 strategy;
    public nb.e_2 pending;
    public Object result;
    public int label;
    public final lb.g_2 owner;

    public ExecuteContinuation(lb.g_2 owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
