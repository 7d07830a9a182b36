package app.cart.actions;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

import v1.m1_2;

public final class GooglePayAvailabilityHolder {
    public final m1_2 isGooglePayAvailable;

    public GooglePayAvailabilityHolder(m1_2 isGooglePayAvailable) {
        this.isGooglePayAvailable = isGooglePayAvailable;
    }

    /**
     * Only the flag z is stored; the payment method is null-checked but otherwise unused, and the
     * component cast fails for anything that is not td.d_2.
     */
    public final void updateAvailability(boolean z, PaymentMethod paymentMethod, fd.c_2 paymentComponent) {
        td.d_2 googlePayConfig = (td.d_2) paymentComponent;
        m1_2 mutableState = this.isGooglePayAvailable;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$isGooglePayAvailable$delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethod, "<unused var>");
        // Writing the shared state lets observers react to the new availability.
        mutableState.setValue(Boolean.valueOf(z));
    }
}
