/*
 * Keeps the pending state, downstream collector, value and label that PoiDetailsSource.emit needs
 * to continue after a suspension.
 */
package app.ui.event;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

// Suspension state of PoiDetailsSource.emit.
public final class FlowCollectContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final PoiDetailsSource owner;
    public PoiDetailsState pendingOrder;
    public FlowCollector flowCollector;

    public FlowCollectContinuation(PoiDetailsSource poiDetailsSource, Continuation continuation) {
        super(continuation);
        this.owner = poiDetailsSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this as a resumption; the resume index stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
