/*
 * Resumption step for a FirstMatchCollector's emit. It stores the resumed result, sets label's
 * sign bit, and calls emit again with a null value and itself as the continuation.
 */
package channel;

import productdetails.FirstMatchCollector;

public final class OwnerEmitContinuation extends suspension.ContinuationStep {
    public final FirstMatchCollector collector;
    public Object result;
    public int label;

    public OwnerEmitContinuation(FirstMatchCollector firstMatchCollector, resume.ResumeHandle continuation) {
        super(continuation);
        this.collector = firstMatchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
