/*
 * Holds every argument of a stored payment method list item and re-renders that item through
 * paymentMethodItem when invoked with a composer. The constructor only stores values. invoke
 * null-checks the method, the focus manager and the three callbacks, then passes everything in the
 * same order along with the composer and the updated flags.
 */
package app.ui.flows;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.screens.ScreenComposables;

import form.FormField;

import focus.FocusManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodContentLambda implements Function2 {
    public final StoredPaymentMethod paymentMethod;
    public final boolean enabled;
    public final FormField cvcState;
    public final FocusManager focusManager;
    public final Function1 onCvcChange;
    public final Function1 onFocusChanged;
    public final Function1 onPaymentMethodClick;
    public final int changedFlags;

    public PaymentMethodContentLambda(final StoredPaymentMethod paymentMethod, final boolean enabled, final FormField cvcState, final FocusManager focusManager, final Function1 onCvcChange, final Function1 onFocusChanged, final Function1 onPaymentMethodClick, final int changedFlags) {
        this.paymentMethod = paymentMethod;
        this.enabled = enabled;
        this.cvcState = cvcState;
        this.focusManager = focusManager;
        this.onCvcChange = onCvcChange;
        this.onFocusChanged = onFocusChanged;
        this.onPaymentMethodClick = onPaymentMethodClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final boolean b = this.enabled;
        final FormField cvcField = this.cvcState;
        final StoredPaymentMethod value = this.paymentMethod;
        Intrinsics.checkNotNullParameter((Object)value, "$paymentMethod");
        final FocusManager focusManager = this.focusManager;
        Intrinsics.checkNotNullParameter((Object)focusManager, "$focusManager");
        final Function1 onCvcChanged = this.onCvcChange;
        Intrinsics.checkNotNullParameter((Object)onCvcChanged, "$onCvcChange");
        final Function1 onFocusChanged = this.onFocusChanged;
        Intrinsics.checkNotNullParameter((Object)onFocusChanged, "$onFocusChanged");
        final Function1 onPaymentMethodClick = this.onPaymentMethodClick;
        Intrinsics.checkNotNullParameter((Object)onPaymentMethodClick, "$onPaymentMethodClick");
        // The argument order must match paymentMethodItem's parameters: method, enabled, cvc
        // field, focus manager, cvc change, focus change and click callback, then the composer and
        // the flags.
        ScreenComposables.paymentMethodItem(value, b, cvcField, focusManager, onCvcChanged, onFocusChanged, onPaymentMethodClick, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }
}
