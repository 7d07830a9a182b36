/*
 * Carries the suspended state of AttractionsEventCollector.emit: a saved flow, item list and
 * collector survive a suspension, and invokeSuspend re-enters emit with this object.
 */
package app.attractions.list;

import java.util.List;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public o90.i_2 savedFlow;
    public List savedItems;
    public AttractionsEventCollector savedStateCollector;
    public Object result;
    public int label;
    public final AttractionsEventCollector collector;

    public EmitContinuation(AttractionsEventCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before emit is called again with null as its value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
