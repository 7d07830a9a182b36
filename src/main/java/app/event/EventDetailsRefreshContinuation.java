/*
 * Resume state for EventDetailsViewModel.checkFavorite. invokeSuspend saves the delivered result,
 * sets the sign bit of label and calls checkFavorite on the owner with this object, so it picks up
 * at the step that label records.
 */
package app.event;

import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details.EventDetailsViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventDetailsRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventDetailsViewModel owner;

    public EventDetailsRefreshContinuation(EventDetailsViewModel eventDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = eventDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkFavorite(this);
    }
}
