/*
 * Resumption step for Store.apply. It stores the result, sets label's sign bit and calls apply
 * with a null value and itself; savedStore and savedValue are untouched here.
 */
package channel;

public final class StoreContinuationN extends suspension.ContinuationStep {
    public final Store store;
    public Object result;
    public int label;
    public Store savedStore;
    public Object savedValue;

    public StoreContinuationN(Store store, resume.ResumeHandle continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.apply(null, this);
    }
}
