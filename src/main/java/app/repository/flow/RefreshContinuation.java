/*
 * Saves the label, resumed value and a repository reference for TicketRepository.fetchEntitlements
 * between suspensions.
 */
package app.repository.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TicketRepository.fetchEntitlements.
public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketRepository owner;
    /**
     * Separate from owner: owner is fixed at construction, while repository is public and
     * writable.
     */
    public TicketRepository repository;

    public RefreshContinuation(TicketRepository ticketRepository, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // fetchEntitlements takes only the continuation, so it is re-entered with this object
        // alone.
        return this.owner.fetchEntitlements(this);
    }
}
