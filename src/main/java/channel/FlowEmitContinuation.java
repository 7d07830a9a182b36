/*
 * Resumption step for a ValueCollector's emit. It stores the resumed result, sets the sign bit of
 * label, and calls emit again with a null value and itself as the continuation.
 */
package channel;

import collectors.ValueCollector;

public final class FlowEmitContinuation extends suspension.ContinuationStep {
    public final ValueCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(ValueCollector valueCollector, resume.ResumeHandle continuation) {
        super(continuation);
        this.collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
