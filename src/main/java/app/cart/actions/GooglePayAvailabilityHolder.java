package app.cart.actions;

import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.googlepay.GooglePayConfiguration;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class GooglePayAvailabilityHolder {
    public final MutableState isGooglePayAvailable;

    public GooglePayAvailabilityHolder(MutableState isGooglePayAvailable) {
        this.isGooglePayAvailable = isGooglePayAvailable;
    }

    /**
     * Only the flag isAvailable is stored; the payment method is null-checked but otherwise unused, and the
     * component cast fails for anything that is not td.d_2.
     */
    public final void updateAvailability(boolean isAvailable, PaymentMethod paymentMethod, Configuration paymentComponent) {
        GooglePayConfiguration googlePayConfig = (GooglePayConfiguration) paymentComponent;
        MutableState mutableState = this.isGooglePayAvailable;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$isGooglePayAvailable$delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethod, "<unused var>");
        // Writing the shared state lets observers react to the new availability.
        mutableState.setValue(Boolean.valueOf(isAvailable));
    }
}
