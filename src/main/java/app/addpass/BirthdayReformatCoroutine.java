/*
 * Coroutine body that re-validates the birthday field of the add-pass form and writes the result
 * back into the view model's state. It reads the current birthday from stateFlow, passes it
 * through ErrorMessages.validate and stores it with a compare-and-set loop. The body has no
 * suspension point, so a single invokeSuspend call runs it to completion.
 */
package app.addpass;

import validation.ErrorMessages;

import app.coroutine.FormFieldState;

import com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class BirthdayReformatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddPassOrTicketViewModel viewModel;

    public BirthdayReformatCoroutine(AddPassOrTicketViewModel addPassOrTicketViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addPassOrTicketViewModel;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BirthdayReformatCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BirthdayReformatCoroutine birthdayReformatCoroutine = (BirthdayReformatCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs at once on a fresh instance, and invoke returns Unit rather than
        // invokeSuspend's result.
        birthdayReformatCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AddPassOrTicketViewModel addPassOrTicketViewModel = this.viewModel;
        ErrorMessages validator = addPassOrTicketViewModel.validator;
        FormFieldState formFieldState = addPassOrTicketViewModel.stateFlow.getValue().birthday;
        validator.getClass();
        // Computed once before the loop, so a retry writes this same validated value over whatever
        // newer state it finds.
        FormFieldState validatedBirthday = ErrorMessages.validate(formFieldState, false);
        MutableStateFlow mutableStateFlow = addPassOrTicketViewModel.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            AddPassOrTicketState addPassOrTicketState = (AddPassOrTicketState) value;
            // Mask 111 clears only bit 16, so birthday comes from validatedBirthday and the null
            // arguments for the other fields are ignored.
            if (mutableStateFlow.compareAndSet(value, AddPassOrTicketState.copy(addPassOrTicketState, null, null, false, validatedBirthday, null, false, 111))) {
                return Unit.INSTANCE;
            }
        }
    }
}
