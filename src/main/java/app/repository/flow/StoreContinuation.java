/*
 * Holds the query, label and resumed value that TicketRepository.fetchTicket keeps across a
 * suspension.
 */
package app.repository.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TicketRepository.fetchTicket.
public final class StoreContinuation extends ContinuationImpl {
    public Object query;
    public Object result;
    public int label;
    public final TicketRepository owner;

    public StoreContinuation(TicketRepository ticketRepository, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes fetchTicket with a null first argument and this object, whose query field keeps
        // the saved query.
        return this.owner.fetchTicket(null, this);
    }
}
