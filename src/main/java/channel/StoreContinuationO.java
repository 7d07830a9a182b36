/*
 * Resumption step for Store.refresh. It stores the result, sets label's sign bit and re-enters
 * refresh with itself; savedStore is untouched here.
 */
package channel;

public final class StoreContinuationO extends suspension.ContinuationStep {
    public final Store store;
    public Object result;
    public int label;
    public Store savedStore;

    public StoreContinuationO(Store store, resume.ResumeHandle continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.refresh(this);
    }
}
