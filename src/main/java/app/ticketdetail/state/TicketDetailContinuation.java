/*
 * Continuation frame for TicketDetailViewModel.handleIntent. On resume it stores the result and
 * re-enters handleIntent with a null argument and this frame, so that method can continue from the
 * step saved in label.
 */
package app.ticketdetail.state;

import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TicketDetailContinuation extends ContinuationImpl {
    public TicketDetailViewModel viewModel;
    public Object lastValue;
    public final TicketDetailViewModel model;
    public Object result;
    public int label;

    public TicketDetailContinuation(TicketDetailViewModel ticketDetailViewModel, Continuation continuation) {
        super(continuation);
        this.model = ticketDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower step bits, which is how a resumed
        // call is told apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.model.handleIntent(null, this);
    }
}
