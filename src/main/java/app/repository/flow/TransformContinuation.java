/*
 * Keeps the repository, the Ticket transformer, the label and the resumed value that
 * TicketRepository.saveTickets needs after suspending.
 */
package app.repository.flow;

import app.tickets2.Ticket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TicketRepository.saveTickets.
public final class TransformContinuation extends ContinuationImpl {
    public TicketRepository repository;
    public Object result;
    public Ticket transformer;
    public Object value;
    public final TicketRepository owner;
    public int label;

    public TransformContinuation(TicketRepository ticketRepository, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Unlike the other continuations, the resumed value goes into value; result is not written
        // here.
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveTickets(null, this);
    }
}
