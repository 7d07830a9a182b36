/*
 * Focus listener for the email and CVC fields of the review-order form; kind selects the field, 0
 * for email and any other value for CVC. Each focus event writes the focused field's key into
 * focusedTextKey. When the field recorded there loses focus, the handler sends a validation action
 * to the action callback. The stored key is read before it is overwritten, which is how a blur is
 * told apart from any other unfocused event.
 */
package app.checkout.reviewOrder;

import paymentoptions.PaymentOption;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import forms.FormField;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class FocusChangeHandler implements Function1 {
    public final int kind;
    public final Function1 action;
    public final ReviewOrderState state;
    /**
     * Holds "EMAIL" or "CVC" while that field is focused, and "" after this handler sees its field
     * unfocused.
     */
    public final MutableState focusedTextKey;

    public FocusChangeHandler(Function1 clickHandler, ReviewOrderState reviewOrderState, MutableState mutableState, int kind) {
        this.kind = kind;
        this.action = clickHandler;
        this.state = reviewOrderState;
        this.focusedTextKey = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String focusedKey = "";
        ReviewOrderState reviewOrderState = this.state;
        Function1 clickHandler = this.action;
        MutableState mutableState = this.focusedTextKey;
        switch (this.kind) {
            case 0:
                FocusState focusState = (FocusState) obj;
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                Intrinsics.checkNotNullParameter(reviewOrderState, "$state");
                Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                Intrinsics.checkNotNullParameter(focusState, "it");
                // Example: focusing email stores "EMAIL". The next event with focus gone finds
                // "EMAIL" stored, dispatches ValidateEmailAction with the current email value and
                // resets the key to "". A later unfocused event finds "" and dispatches nothing.
                if (((FocusStateImpl) focusState).isFocused()) {
                    focusedKey = "EMAIL";
                } else if (Intrinsics.areEqual((String) mutableState.getValue(), "EMAIL")) {
                    // Focus left the email field: validate what was entered
                    clickHandler.invoke(new ValidateEmailAction((String) reviewOrderState.email.value));
                }
                // Runs on every event, so the key becomes "" whenever this field is unfocused,
                // even if another field's key was stored.
                mutableState.setValue(focusedKey);
                break;
            default:
                FocusState focusState2 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                Intrinsics.checkNotNullParameter(reviewOrderState, "$state");
                Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                Intrinsics.checkNotNullParameter(focusState2, "it");
                if (((FocusStateImpl) focusState2).isFocused()) {
                    focusedKey = "CVC";
                } else if (Intrinsics.areEqual((String) mutableState.getValue(), "CVC")) {
                    PaymentOption cardFormState = reviewOrderState.selectedPaymentMethod;
                    FormField cvcField;
                    String cvc;
                    // A null selected method, cvc field or field value falls back to "", so
                    // ValidateCvcAction always gets a non-null string.
                    if (cardFormState == null || (cvcField = cardFormState.cvc) == null || (cvc = (String) cvcField.value) == null) {
                        cvc = "";
                    }
                    clickHandler.invoke(new ValidateCvcAction(cvc));
                }
                mutableState.setValue(focusedKey);
                break;
        }
        return unit;
    }
}
