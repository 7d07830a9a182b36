/*
 * Resumption step for Store.updateState. It stores the result, sets label's sign bit and re-enters
 * updateState with itself; savedStore and savedState are not set here.
 */
package channel;

public final class StoreContinuationL extends suspension.ContinuationStep {
    public final Store store;
    public Object result;
    public int label;
    public Store savedStore;
    public ChannelState savedState;

    public StoreContinuationL(Store store, resume.ResumeHandle continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.updateState(this);
    }
}
