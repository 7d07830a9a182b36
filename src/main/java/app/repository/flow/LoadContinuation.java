/*
 * Stores the resume label, result and a saved repository reference for
 * TicketRepository.refreshCache so it can continue after a suspension.
 */
package app.repository.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TicketRepository.refreshCache.
public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketRepository owner;
    public TicketRepository repository;

    public LoadContinuation(TicketRepository ticketRepository, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // refreshCache takes only the continuation, so resuming passes this object and nothing
        // else.
        return this.owner.refreshCache(this);
    }
}
