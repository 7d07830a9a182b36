/*
 * Resume record for TicketRepository.fetchPimCapacities, holding its resume label and the value it
 * is resumed with.
 */
package app.repository.flow;

import com.zenvinix.mobile.domain.model.exceptions.CedarFairException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of TicketRepository.fetchPimCapacities.
public final class NetworkFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketRepository owner;

    public NetworkFetchContinuation(TicketRepository ticketRepository, Continuation continuation) {
        super(continuation);
        this.owner = ticketRepository;
    }

    /**
     * Declares the checked NetworkException because the re-entered fetchPimCapacities call below
     * can throw it out of the resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) throws CedarFairException.NetworkException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPimCapacities(null, this);
    }
}
