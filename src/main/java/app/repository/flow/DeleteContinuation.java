/*
 * Carries the resume index and resumed value of TicketRepository.fetchWalletCategories between
 * suspensions.
 */
package app.repository.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TicketRepository.fetchWalletCategories.
public final class DeleteContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Only the low bits hold the resume index; the sign bit is set on each resume.
     */
    public int label;
    public final TicketRepository owner;

    public DeleteContinuation(TicketRepository ticketRepository, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchWalletCategories with a null argument and this object as continuation.
        return this.owner.fetchWalletCategories(null, this);
    }
}
