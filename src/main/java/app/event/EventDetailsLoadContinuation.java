/*
 * Resume state for EventDetailsViewModel.loadDetails. invokeSuspend records the delivered result,
 * marks label as resumed and calls loadDetails again with the view model fixed at construction and
 * this object, so loadDetails continues from the step that label records.
 */
package app.event;

import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details.EventDetailsViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventDetailsLoadContinuation extends ContinuationImpl {
    public EventDetailsViewModel L$0;
    public Object result;
    public int label;
    public final EventDetailsViewModel owner;

    public EventDetailsLoadContinuation(EventDetailsViewModel eventDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = eventDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        return EventDetailsViewModel.loadDetails(this.owner, this);
    }
}
