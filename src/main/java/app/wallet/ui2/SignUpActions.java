/*
 * Three one-argument handlers over one `SignUpViewModel`, picked by `kind`. Kind 0 writes a picked
 * birthday into the `birthDay` field of the state flow, and kind 1 writes a boolean into the
 * state. Any other kind forwards a `SignUpAction` to the view model's action handler. Both state
 * writes use a compare-and-set loop, so concurrent updates to the flow are not lost.
 */
package app.wallet.ui2;

import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.coroutine.FormFieldState;
import app.date.BirthdayDate;
import app.flow4.BaseViewModel;
import app.wallet.ui.SignUpAction;
import app.wallet.ui.SignUpState;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SignUpActions implements Function1 {
    public final int kind;
    public final SignUpViewModel viewModel;

    public SignUpActions(SignUpViewModel signUpViewModel, int i) {
        this.kind = i;
        this.viewModel = signUpViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        BaseViewModel viewModel = this.viewModel;
        switch (i) {
            case 0: {
                BirthdayDate it = (BirthdayDate) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                MutableStateFlow mutableStateFlow;
                Object value;
                SignUpState signUpState;
                // Reads the current state, builds a copy from it and retries if another writer
                // changed the flow in between. The copy must be rebuilt from the fresh value on
                // each pass.
                do {
                    mutableStateFlow = viewModel.state;
                    value = mutableStateFlow.getValue();
                    signUpState = (SignUpState) value;
                } while (!mutableStateFlow.compareAndSet(value, SignUpState.copy(signUpState, false, false, FormFieldState.copy(signUpState.birthDay, it, null, false, 6), null, null, null, null, null, false, false, 1019)));
                return unit;
            }
            case 1: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow2 = viewModel.state;
                Object value;
                do {
                    value = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value, SignUpState.copy((SignUpState) value, false, booleanValue, null, null, null, null, null, null, false, false, 1021)));
                return unit;
            }
            default: {
                SignUpAction it2 = (SignUpAction) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // The action is passed on unchanged.
                viewModel.actionHandler.invoke(it2);
                return unit;
            }
        }
    }
}
