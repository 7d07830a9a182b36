/*
 * Saves the resume point and resumed value for TicketRepository.getWalletCategory so the
 * repository call can continue after suspending.
 */
package app.repository.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TicketRepository.getWalletCategory.
public final class CacheFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketRepository owner;

    public CacheFetchContinuation(TicketRepository ticketRepository, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the resume index in the low bits and flags the object as
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getWalletCategory(null, this);
    }
}
