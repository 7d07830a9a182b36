/*
 * Zero-argument callback whose behaviour depends on kind, built around a shared focused-text state
 * and an action sink. Kind 0 closes the birthday picker, validates the birthday field if it held
 * focus, then clears the focus key. Any other kind marks the birthday field as focused and sends
 * OnBirthdayFocused through the same action.
 */
package app.ui.card;

import app.checkout.screens.OrderSummaryField;
import app.checkout.screens.ToggleBirthDayPicker;
import app.checkout.screens.ValidateField;

import app.calsario.OnBirthdayFocused;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusedTextAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 dismisses, and any other value focuses the birthday field.
     */
    public final int kind;
    public final Function1 action;
    /**
     * Holds the key of the focused field as a String, with the empty string meaning no field is
     * focused.
     */
    public final MutableState focusedTextState;

    public FocusedTextAction(int kind, MutableState focusedTextState, Function1 action) {
        this.kind = kind;
        this.action = action;
        this.focusedTextState = focusedTextState;
    }

    @Override
    public final Object invoke() {
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Function1 clickHandler = this.action;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                MutableState mutableState = this.focusedTextState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                // Events reach the action in a fixed order: the picker toggle comes first, then
                // ValidateField only if the birthday field held focus.
                clickHandler.invoke(new ToggleBirthDayPicker(false));
                if (kotlin.jvm.internal.Intrinsics.areEqual(mutableState.getValue(), "BirthDay")) {
                    clickHandler.invoke(new ValidateField(OrderSummaryField.BIRTHDAY));
                }
                // Because the key is cleared after the check, a second dismiss does not validate
                // again until the field is focused anew.
                mutableState.setValue("");
                break;
            default:
                Function1 action = this.action;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$submitAction");
                MutableState focusedTextState = this.focusedTextState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusedTextState, "$focusedTextKey$delegate");
                // This stores "BirthDay", which is the key tested in case 0, so the check there
                // matches this value.
                focusedTextState.setValue("BirthDay");
                // The focus key is stored before the event is sent, so a handler that reads the
                // state already sees BirthDay.
                action.invoke(OnBirthdayFocused.instance);
                break;
        }
        return unit;
    }
}
