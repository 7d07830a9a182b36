/*
 * Turns a click on a stored payment method into a call of a captured callback, and kind chooses
 * what the callback receives. Kind 0 passes the stored method itself, kind 1 wraps it in
 * EditPaymentMethod, and any other value wraps it in DeletePaymentMethod. Every branch returns
 * Unit.
 */
package app.ui.flows;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import pay.DeletePaymentMethod;
import pay.EditPaymentMethod;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class PaymentMethodClickAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final StoredPaymentMethod paymentMethod;

    /**
     * kind is taken as given. Only 0 and 1 have their own branches, so 2 or any other int selects
     * the delete action.
     */
    public PaymentMethodClickAction(final Function1 onClick, final StoredPaymentMethod paymentMethod, final int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke() {
        final Unit INSTANCE = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final Function1 onClick = this.onClick;
                final StoredPaymentMethod paymentMethod = this.paymentMethod;
                Intrinsics.checkNotNullParameter((Object)onClick, "$onPaymentMethodClick");
                Intrinsics.checkNotNullParameter((Object)paymentMethod, "$paymentMethod");
                // The same onClick field receives a plain StoredPaymentMethod here but action
                // objects in the other branches, so the function passed in must accept whatever
                // its kind hands it.
                onClick.invoke(paymentMethod);
                return INSTANCE;
            }
            case 1: {
                final Function1 onClick2 = this.onClick;
                final StoredPaymentMethod storedPaymentMethod = this.paymentMethod;
                Intrinsics.checkNotNullParameter((Object)onClick2, "$action");
                Intrinsics.checkNotNullParameter((Object)storedPaymentMethod, "$it");
                // The edit and delete branches check the same two captured values under different
                // names than case 0 uses, then wrap the method before the call.
                onClick2.invoke(new EditPaymentMethod(storedPaymentMethod));
                return INSTANCE;
            }
            default: {
                final Function1 onClick3 = this.onClick;
                final StoredPaymentMethod storedPaymentMethod2 = this.paymentMethod;
                Intrinsics.checkNotNullParameter((Object)onClick3, "$action");
                Intrinsics.checkNotNullParameter((Object)storedPaymentMethod2, "$it");
                onClick3.invoke(new DeletePaymentMethod(storedPaymentMethod2));
                return INSTANCE;
            }
        }
    }
}
