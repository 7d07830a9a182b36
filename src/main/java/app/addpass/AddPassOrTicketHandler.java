/*
 * Routes input callbacks from the add-pass screen into the view model, one instance per input with
 * its branch fixed by kind at construction. Actions and birthday changes go to the view model's
 * actionHandler. Pass-number edits skip the handler and rewrite the shared state directly, using
 * AddPassOrTicketState.copy inside a compare-and-set loop.
 */
package app.addpass;

import com.cedarfair.dorneypark.R;
import com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import dates.BirthdayDate;

/**
 * One click handler for three inputs, chosen by kind: 0 forwards an AddPassAction, 1 updates the
 * pass number, any other value forwards a BirthdayDate change (null when the field holds no date).
 */
public final class AddPassOrTicketHandler implements Function1 {
    public final int kind;

    public AddPassOrTicketHandler(AddPassOrTicketViewModel addPassOrTicketViewModel, int kind) {
        this.kind = kind;
        this.viewModel = addPassOrTicketViewModel;
    }


    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        AddPassOrTicketViewModel addPassOrTicketViewModel = this.viewModel;
        switch (kind) {
            case 0:
                AddPassAction addPassAction = (AddPassAction) argument;
                // Fails fast on a null action before anything reaches the view model.
                Intrinsics.checkNotNullParameter(addPassAction, "it");
                addPassOrTicketViewModel.actionHandler.invoke(addPassAction);
                return unit;
            case 1:
                String passNumber = (String) argument;
                Intrinsics.checkNotNullParameter(passNumber, "it");
                addPassOrTicketViewModel.getClass();
                // mask 121 replaces only passNumber and passNumberErrorText; retry until the update wins
                if (passNumber.length() > 0) {
                    MutableStateFlow mutableStateFlow = addPassOrTicketViewModel.state;
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        AddPassOrTicketState addPassOrTicketState = (AddPassOrTicketState) value;
                        if (mutableStateFlow.compareAndSet(value, AddPassOrTicketState.copy(addPassOrTicketState, passNumber, null, false, null, null, false, 121)))
                            break;
                    }
                } else {
                    MutableStateFlow mutableStateFlow = addPassOrTicketViewModel.state;
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        AddPassOrTicketState addPassOrTicketState = (AddPassOrTicketState) value;
                        // The message is looked up inside the loop, so each retry reads it again
                        // from resources.
                        String errorText = addPassOrTicketViewModel.resources.getString(R.string.error_text_field_required);
                        if (mutableStateFlow.compareAndSet(value, AddPassOrTicketState.copy(addPassOrTicketState, passNumber, errorText, false, null, null, false, 121)))
                            break;
                    }
                }
                return unit;
            default:
                // Cast without a not-null check, so a null date passes straight through to
                // OnBirthdayChange.
                BirthdayDate birthdayDate = (BirthdayDate) argument;
                addPassOrTicketViewModel.actionHandler.invoke(new OnBirthdayChange(birthdayDate));
                return unit;
        }

    }

    public final AddPassOrTicketViewModel viewModel;
}
