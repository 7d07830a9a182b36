/*
 * Resume state for TicketRepository.fetchTicketType: the label marking where to continue and the
 * value resumed with.
 */
package app.repository.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TicketRepository.fetchTicketType.
public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketRepository owner;

    public SyncContinuation(TicketRepository ticketRepository, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // After the sign bit is set, fetchTicketType is re-entered with null and this object.
        return this.owner.fetchTicketType(null, this);
    }
}
