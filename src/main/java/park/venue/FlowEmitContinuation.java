/*
 * Suspended state for MappingCollector.emit. On resume it stores the result, sets the top bit of
 * suspendState while keeping the lower bits, and calls emit again, passing itself as the
 * continuation.
 */
package park.venue;

import flow.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object lastResult;
    public final MappingCollector owner;
    public int suspendState;

    public FlowEmitContinuation(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
