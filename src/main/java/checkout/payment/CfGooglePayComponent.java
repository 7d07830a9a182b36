/*
 * Pairs a float amount with a possibly null Adyen GooglePayComponent and gives the pair value
 * equality, a hash and a text form.
 */
package checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import com.adyen.checkout.googlepay.GooglePayComponent;

public final class CfGooglePayComponent {

    public final float amount;
    public final GooglePayComponent googlePayComponent;

    public CfGooglePayComponent(float amount, GooglePayComponent googlePayComponent) {
        this.amount = amount;
        this.googlePayComponent = googlePayComponent;
    }

    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof CfGooglePayComponent)) return false;
        final CfGooglePayComponent other = (CfGooglePayComponent) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        if (Float.compare(this.amount, other.amount) != 0) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.googlePayComponent, other.googlePayComponent)) return false;
        return true;
    }

    public final int hashCode() {
        // A null component adds 0, so a pair with amount 0.0f and no component hashes to 0.
        return (this.googlePayComponent == null ? 0 : this.googlePayComponent.hashCode()) + Float.hashCode(this.amount) * 31;
    }

    public final String toString() {
        return "CfGooglePayComponent(amount=" + this.amount + ", googlePayComponent=" + this.googlePayComponent + ")";
    }
}
