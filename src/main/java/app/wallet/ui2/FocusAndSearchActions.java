/*
 * Packs three unrelated one-argument handlers into one class, chosen by `kind`, with `target`,
 * `owner` and `holder` stored as `Object` and cast inside each branch. Kind 0 handles a picked
 * birthday: it forwards the date, reports the `BirthDay` field when that field holds the focus
 * key, and then calls the focus manager. Kind 1 is a `DisposableEffect` body: it reports whether
 * GPS is on, registers a provider-change receiver and returns a `DisposeAction`. Any other kind
 * handles a keyboard search: it sends the current text, hides the keyboard and clears focus. Wrong
 * object types make the casts throw `ClassCastException`.
 */
package app.wallet.ui2;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import app.date.BirthdayDate;
import app.effects.DisposeAction;
import app.input.FocusControl;
import app.location.LocationProviderChangedReceiver;
import app.platform.KeyboardController;
import app.platform.KeyboardControllerImpl;

public final class FocusAndSearchActions implements Function1 {
    public final int kind;
    public final Function1 callback;
    /**
     * The meaning of `target`, `owner` and `holder` depends on `kind`. For kind 1 they are the
     * `LocationManager`, the `Context` and the receiver; for the default case they are the
     * keyboard controller, the focus manager and the text state.
     */
    public final Object target;
    public final Object owner;
    public final Object holder;

    public FocusAndSearchActions(Function1 function1, Object target, Object owner, Object holder, int i) {
        this.kind = i;
        this.callback = function1;
        this.target = target;
        this.owner = owner;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Function1 function1 = this.callback;
        Object holder = this.holder;
        Object owner = this.owner;
        Object target = this.target;
        switch (i) {
            case 0: {
                Function1 onField = (Function1) target;
                FocusControl focusManager = (FocusControl) owner;
                MutableState focusedTextKey = (MutableState) holder;
                BirthdayDate it = (BirthdayDate) obj;
                Intrinsics.checkNotNullParameter(focusManager, "$localFocusManager");
                Intrinsics.checkNotNullParameter(focusedTextKey, "$focusedTextKey$delegate");
                Intrinsics.checkNotNullParameter(it, "it");
                // The date is forwarded before the field check, so the callback runs even when no
                // field is reported.
                function1.invoke(it);
                // Matches only the exact "BirthDay" value that `BirthdayFieldActions` kinds 0, 3
                // and default write.
                if (Intrinsics.areEqual((String) focusedTextKey.getValue(), "BirthDay")) {
                    onField.invoke(SignUpField.BirthDay);
                }
                ((androidx.compose.ui.focus.b_2) focusManager).e(1);
                return unit;
            }
            case 1: {
                LocationManager locationManager = (LocationManager) target;
                Context context = (Context) owner;
                LocationProviderChangedReceiver locationProviderChangedReceiver = (LocationProviderChangedReceiver) holder;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(function1, "$onLocationEnabled");
                Intrinsics.checkNotNullParameter(locationManager, "$locationManager");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(locationProviderChangedReceiver, "$locationProviderChangedReceiver");
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                // The current GPS state is reported at once when the effect starts, before any
                // broadcast arrives.
                function1.invoke(Boolean.valueOf(locationManager.isProviderEnabled("gps")));
                // Flag value 4 is `Context.RECEIVER_NOT_EXPORTED`, so the receiver only gets
                // broadcasts from the system or this app.
                context.registerReceiver(locationProviderChangedReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"), 4);
                // `DisposableEffect` runs the returned object when the effect leaves composition
                // or its keys change, so the context and receiver are handed over for that moment.
                return new DisposeAction(13, context, locationProviderChangedReceiver);
            }
            default: {
                KeyboardController keyboardController = (KeyboardController) target;
                FocusControl focusManager2 = (FocusControl) owner;
                MutableState textState = (MutableState) holder;
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
                Intrinsics.checkNotNullParameter(function1, "$onSearch");
                Intrinsics.checkNotNullParameter(focusManager2, "$focusManager");
                Intrinsics.checkNotNullParameter(textState, "$text$delegate");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                // The text is sent first; hiding the keyboard and clearing focus follow only after
                // the search callback returns.
                function1.invoke((String) textState.getValue());
                // A null keyboard controller is tolerated, and then only focus is cleared.
                if (keyboardController != null) {
                    ((KeyboardControllerImpl) keyboardController).hide();
                }
                FocusControl.clearFocus(focusManager2);
                return unit;
            }
        }
    }
}
