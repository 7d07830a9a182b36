/*
 * Coroutine body that validates the email field of the add-pass form and stores the outcome in the
 * view model's state. Inside a compare-and-set loop it reads the current email, picks an error
 * resource (empty, invalid or none) and writes back a copy of the email field carrying that error
 * and a validity flag. It has no suspension point, so one invokeSuspend call completes it.
 */
package app.addpass;


import com.cedarfair.dorneypark.R;
import com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel;

import app.coroutine.FormFieldState;

import validation.EmailRules;

import ui.text.IdTextResource;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class EmailValidationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddPassOrTicketViewModel viewModel;

    public EmailValidationCoroutine(AddPassOrTicketViewModel addPassOrTicketViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addPassOrTicketViewModel;
    }



    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmailValidationCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmailValidationCoroutine emailValidationCoroutine = (EmailValidationCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        emailValidationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AddPassOrTicketViewModel addPassOrTicketViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = addPassOrTicketViewModel.state;
        // Validation happens inside the loop, so a retry re-checks whichever email the latest
        // state holds.
        while (true) {
            Object value = mutableStateFlow.getValue();
            AddPassOrTicketState addPassOrTicketState = (AddPassOrTicketState) value;
            FormFieldState formFieldState = addPassOrTicketState.email;
            addPassOrTicketViewModel.dispatcher.getClass();
            Intrinsics.checkNotNullParameter(formFieldState, "email");
            String email = (String) formFieldState.value;
            Intrinsics.checkNotNullParameter(email, "email");
            // Empty text is checked first, so "" gets the empty-field message and never reaches
            // EmailRules, while text that EmailRules accepts yields null.
            IdTextResource idTextResource = email.length() == 0 ? new IdTextResource(R.string.error_emailField_empty, new Object[0]) : !EmailRules.INSTANCE.isValid(email) ? new IdTextResource(R.string.error_emailField_invalid, new Object[0]) : null;
            // The validity flag is true exactly when no error was chosen. Mask 95 clears only bit
            // 32, so only email is replaced.
            if (mutableStateFlow.compareAndSet(value, AddPassOrTicketState.copy(addPassOrTicketState, null, null, false, null, FormFieldState.copy$default(formFieldState, null, idTextResource, idTextResource == null, 1), false, 95))) {
                return Unit.INSTANCE;
            }
        }
    }
}
