package app.retry;

public final class ResolveContinuation extends o60.c_2 {
    public lb.r_2 strategy;
    public Object savedFirst;
    public Object savedSecond;
    public int savedNumber;
    public Object result;
    public int label;
    public final lb.r_2 owner;

    public ResolveContinuation(lb.r_2 owner, m60.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters static f with this frame. savedFirst, savedSecond and savedNumber carry state
        // across the suspension.
        return lb.r_2.f(this.owner, null, null, this);
    }
}
