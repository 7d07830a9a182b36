/*
 * Resumes the g_2 collector's emit after a suspension, keeping only the resumed result and the
 * step label.
 */
package app.attractions.list;

public final class PoiFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ln.g_2 collector;

    public PoiFlowContinuation(ln.g_2 collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then calls emit again with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
