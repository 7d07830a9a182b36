/*
 * Bundles five no-argument handlers for a birthday form field into one class, with `kind` choosing
 * the branch each time `invoke` runs. Kinds 0, 1, 3 and every value above 3 clear focus, write a
 * key string into the shared `focusedTextKey` state and then send an open-picker signal through
 * `callback`. Kind 2 instead sends a picker-dismissed event and only touches the focus manager
 * when the stored key matches. The key written by one handler is read later by kind 2 and by
 * `FocusAndSearchActions`, so the strings must match exactly.
 */
package app.wallet.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import app.checkout.screens.ToggleBirthDayPicker;
import app.calsario.OnDatePickerDismissed;
import app.input.FocusControl;
import app.profile.ShowBirthDayPicker;
import app.registration.OnShowDatePicker;

public final class BirthdayFieldActions implements Function0 {
    /**
     * Selects the branch in `invoke`: 0, 1, 2 and 3 have their own cases, and 4 or any other value
     * falls to the default case.
     */
    public final int kind;
    public final FocusControl focusManager;
    public final Function1 callback;
    /**
     * Holds the key of the field that last asked for the picker; it is written by every kind
     * except 2 and compared by kind 2.
     */
    public final MutableState focusedTextKey;

    /**
     * General constructor; the caller supplies any kind, and the field order differs from the kind
     * 2 constructor below.
     */
    public BirthdayFieldActions(FocusControl focusManager, Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.focusManager = focusManager;
        this.callback = function1;
        this.focusedTextKey = mutableState;
    }

    /**
     * Always builds the dismiss handler (kind 2), with the state as the first argument instead of
     * the last.
     */
    public BirthdayFieldActions(MutableState mutableState, FocusControl focusManager, Function1 function1) {
        this.kind = 2;
        this.callback = function1;
        this.focusManager = focusManager;
        this.focusedTextKey = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MutableState mutableState = this.focusedTextKey;
        Function1 function1 = this.callback;
        FocusControl focusManager = this.focusManager;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(focusManager, "$localFocusManager");
                Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                // Focus is cleared before the key is written and the callback runs, so no text
                // field still holds focus when the picker signal goes out.
                FocusControl.clearFocus(focusManager);
                mutableState.setValue("BirthDay");
                // Kind 0 sends a bare `Boolean.TRUE`, while kinds 1, 3 and default wrap true in an
                // event object, so each kind needs a callback that accepts its own argument type.
                function1.invoke(Boolean.TRUE);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(focusManager, "$localFocusManager");
                Intrinsics.checkNotNullParameter(function1, "$action");
                Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                FocusControl.clearFocus(focusManager);
                // This writes "BIRTHDAY" in upper case, which the case-sensitive "BirthDay"
                // comparisons in kind 2 and `FocusAndSearchActions` do not match.
                mutableState.setValue("BIRTHDAY");
                function1.invoke(new ToggleBirthDayPicker(true));
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$submitAction");
                Intrinsics.checkNotNullParameter(focusManager, "$localFocusManager");
                Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                // The dismiss event is sent before the key check, so the callback runs whether or
                // not the focus manager is called.
                function1.invoke(OnDatePickerDismissed.INSTANCE);
                if (Intrinsics.areEqual((String) mutableState.getValue(), "BirthDay")) {
                    ((androidx.compose.ui.focus.b_2) focusManager).e(1);
                }
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(focusManager, "$localFocusManager");
                Intrinsics.checkNotNullParameter(function1, "$submitAction");
                Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                FocusControl.clearFocus(focusManager);
                mutableState.setValue("BirthDay");
                function1.invoke(new OnShowDatePicker(true));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(focusManager, "$localFocusManager");
                Intrinsics.checkNotNullParameter(function1, "$submitAction");
                Intrinsics.checkNotNullParameter(mutableState, "$focusedTextKey$delegate");
                FocusControl.clearFocus(focusManager);
                mutableState.setValue("BirthDay");
                function1.invoke(new ShowBirthDayPicker(true));
                return unit;
        }
    }
}
