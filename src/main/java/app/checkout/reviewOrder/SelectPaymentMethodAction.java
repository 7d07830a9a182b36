/*
 * Action naming the stored payment method the user picked. Equality, hash and text all delegate to
 * that StoredPaymentMethod, so two actions are equal exactly when their methods are equal by
 * StoredPaymentMethod.equals.
 */
package app.checkout.reviewOrder;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPaymentMethodAction extends ReviewOrderAction {
    public final StoredPaymentMethod paymentMethod;

    public SelectPaymentMethodAction(StoredPaymentMethod storedPaymentMethod) {
        super();
        // A null method is rejected here, which hashCode depends on since it calls
        // paymentMethod.hashCode() unguarded.
        Intrinsics.checkNotNullParameter(storedPaymentMethod, "paymentMethod");
        this.paymentMethod = storedPaymentMethod;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectPaymentMethodAction)) {
            return false;
        }
        if (Intrinsics.areEqual(this.paymentMethod, ((SelectPaymentMethodAction) other).paymentMethod)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.paymentMethod.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectPaymentMethod(paymentMethod=" + this.paymentMethod + ")";
    }
}
