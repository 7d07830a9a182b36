/*
 * Keeps the query string, a repository reference, the label and the resumed value that
 * TicketRepository.addBarcode needs after a suspension.
 */
package app.repository.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TicketRepository.addBarcode.
public final class PagingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketRepository owner;
    public String query;
    public TicketRepository repository;

    public PagingContinuation(TicketRepository ticketRepository, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters addBarcode with null and this object, so query and repository are
        // available from its fields.
        return this.owner.addBarcode(null, this);
    }
}
