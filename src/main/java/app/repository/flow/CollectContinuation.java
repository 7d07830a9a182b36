/*
 * Keeps the payload, downstream collector and emitter that ItemEmitter.emit needs after a
 * suspension, plus the resume index and result.
 */
package app.repository.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import ticket.models.TicketEntity;

// Suspension state of ItemEmitter.emit.
public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemEmitter owner;
    public TicketEntity payload;
    public FlowCollector flowCollector;
    public ItemEmitter source;

    public CollectContinuation(ItemEmitter linkProxy, Continuation continuation) {
        super(continuation);
        this.owner = linkProxy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes emit with a null value and this object, so the saved payload and collector
        // fields are what the resumed call can read.
        return this.owner.emit(null, this);
    }
}
