/*
 * Keeps two values and a number across suspension of lb.r_2.f. Each resume stores the value, sets
 * label's sign bit and calls the static f with the owner and this object.
 */
package app.retry;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public lb.r_2 strategy;
    public Object savedFirst;
    public Object savedSecond;
    public int savedNumber;
    public Object result;
    public int label;
    public final lb.r_2 owner;

    public ResolveContinuation(lb.r_2 owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return lb.r_2.f(this.owner, null, null, this);
    }
}
