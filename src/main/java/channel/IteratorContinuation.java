/*
 * Resumption step for Store.processQueue. It saves the resumed result, sets the sign bit of label
 * and re-enters processQueue with itself; the iterator field is not touched here.
 */
package channel;

import java.util.Iterator;

public final class IteratorContinuation extends suspension.ContinuationStep {
    public final Store store;
    public Object result;
    public int label;
    public Iterator iterator;

    public IteratorContinuation(Store store, resume.ResumeHandle continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.processQueue(this);
    }
}
