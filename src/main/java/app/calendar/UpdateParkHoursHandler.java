/*
 * Coroutine body that passes the date of an UpdateParkHoursEvent to the onDateUpdated callback.
 * Each invoke uses create to make a fresh instance holding the incoming event, then runs
 * invokeSuspend once on it. The body never suspends; it returns Unit after the callback or throws
 * for any other event.
 */
package app.calendar;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.talvilio.SnackbarDelegate;
import java.time.LocalDate;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UpdateParkHoursHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend reads it; it stays null on an instance made directly by
     * the constructor.
     */
    public Object event;
    public final Function1 onDateUpdated;

    public UpdateParkHoursHandler(Function1 onDateUpdated, Continuation continuation) {
        super(2, continuation);
        this.onDateUpdated = onDateUpdated;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateParkHoursHandler updateParkHoursHandler = new UpdateParkHoursHandler(this.onDateUpdated, continuation);
        updateParkHoursHandler.event = value;
        return updateParkHoursHandler;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // A non-SnackbarDelegate event fails the cast here with ClassCastException.
        return ((UpdateParkHoursHandler) create((SnackbarDelegate) event, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the event is read.
        ResultKt.throwOnFailure(result);
        SnackbarDelegate currentEvent = (SnackbarDelegate) this.event;
        if (currentEvent instanceof UpdateParkHoursEvent) {
            LocalDate date = ((UpdateParkHoursEvent) currentEvent).date;
            this.onDateUpdated.invoke(date);
            return Unit.INSTANCE;
        }
        // Any other SnackbarDelegate is rejected with NoWhenBranchMatchedException, and the
        // callback is not called.
        throw new NoWhenBranchMatchedException();
    }
}
