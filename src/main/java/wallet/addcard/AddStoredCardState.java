/*
 * Immutable value of seven fields: payment method, form validity, payment data, email, loading and
 * error flags, and park country. copy builds a changed value from a bitmask of the fields to keep,
 * and equals, hashCode and toString cover all seven fields.
 */
package wallet.addcard;

import checkout.payment.PaymentData;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class AddStoredCardState {
    /**
     * paymentMethod and paymentData may be null; the constructor checks only email and
     * parkCountry.
     */
    public final PaymentMethod paymentMethod;
    public final boolean isCardFormValid;
    public final PaymentData paymentData;
    public final String email;
    public final boolean isLoading;
    public final boolean showErrorAlert;
    public final String parkCountry;

    public AddStoredCardState(PaymentMethod paymentMethod, boolean isCardFormValid, PaymentData paymentData, String email, boolean isLoading, boolean showErrorAlert, String parkCountry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parkCountry, "parkCountry");
        this.paymentMethod = paymentMethod;
        this.isCardFormValid = isCardFormValid;
        this.paymentData = paymentData;
        this.email = email;
        this.isLoading = isLoading;
        this.showErrorAlert = showErrorAlert;
        this.parkCountry = parkCountry;
    }

    /**
     * Each set mask bit keeps the old field and each clear bit takes the argument: 1
     * paymentMethod, 2 isCardFormValid, 4 paymentData, 8 email, 16 isLoading, 32 showErrorAlert,
     * 64 parkCountry. showErrorAlert has no parameter, so a clear bit 32 resets it to false.
     * Example: mask 111 (every bit but 16) keeps everything except isLoading, which takes the
     * argument.
     */
    public static AddStoredCardState copy(AddStoredCardState state, PaymentMethod paymentMethod, boolean isCardFormValid, PaymentData paymentData, String email, boolean isLoading, String parkCountry, int mask) {
        PaymentMethod newPaymentMethod = (mask & 1) != 0 ? state.paymentMethod : paymentMethod;
        boolean newIsCardFormValid = (mask & 2) != 0 ? state.isCardFormValid : isCardFormValid;
        PaymentData newPaymentData = (mask & 4) != 0 ? state.paymentData : paymentData;
        String newEmail = (mask & 8) != 0 ? state.email : email;
        boolean newIsLoading = (mask & 16) != 0 ? state.isLoading : isLoading;
        boolean newShowErrorAlert = (mask & 32) != 0 ? state.showErrorAlert : false;
        String newParkCountry = (mask & 64) != 0 ? state.parkCountry : parkCountry;
        // Dereferences state, so a null state fails here even when mask is 0 and no field was read
        // from it.
        state.getClass();
        // A null can only come from an argument whose mask bit is clear, because kept values
        // already passed the constructor's checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newEmail, "email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newParkCountry, "parkCountry");
        return new AddStoredCardState(newPaymentMethod, newIsCardFormValid, newPaymentData, newEmail, newIsLoading, newShowErrorAlert, newParkCountry);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddStoredCardState)) {
            return false;
        }
        AddStoredCardState addStoredCardState = (AddStoredCardState) other;
        // Nullable fields compare through areEqual, so two nulls count as equal; booleans compare
        // directly.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.paymentMethod, addStoredCardState.paymentMethod) && this.isCardFormValid == addStoredCardState.isCardFormValid && kotlin.jvm.internal.Intrinsics.areEqual(this.paymentData, addStoredCardState.paymentData) && kotlin.jvm.internal.Intrinsics.areEqual(this.email, addStoredCardState.email) && this.isLoading == addStoredCardState.isLoading && this.showErrorAlert == addStoredCardState.showErrorAlert && kotlin.jvm.internal.Intrinsics.areEqual(this.parkCountry, addStoredCardState.parkCountry);
    }

    @Override
    public final int hashCode() {
        PaymentMethod paymentMethod = this.paymentMethod;
        // A null paymentMethod or paymentData contributes 0; parkCountry is added last without a
        // multiplier and is never null because the constructor checks it.
        int combine = strings.HashUtils.hash(this.isCardFormValid, (paymentMethod == null ? 0 : paymentMethod.hashCode()) * 31, 31);
        PaymentData paymentData = this.paymentData;
        int combine2 = strings.HashUtils.hash(this.showErrorAlert, strings.HashUtils.hash(this.isLoading, strings.HashUtils.hash(this.email, (combine + (paymentData != null ? paymentData.hashCode() : 0)) * 31, 31), 31), 31);
        return this.parkCountry.hashCode() + combine2;
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("AddStoredCardState(paymentMethod=").append(this.paymentMethod).append(", isCardFormValid=").append(this.isCardFormValid).append(", paymentData=").append(this.paymentData).append(", email=").append(this.email).append(", isLoading=").append(this.isLoading).append(", showErrorAlert=").append(this.showErrorAlert).append(", parkCountry="), this.parkCountry, ")");
    }
}
