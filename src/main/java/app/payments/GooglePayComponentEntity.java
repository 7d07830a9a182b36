/*
 * Pairs a payment amount with a GooglePayComponent and gives the pair value equality, hashing and
 * a readable string form.
 */
package app.payments;

import kotlin.jvm.internal.Intrinsics;

import com.adyen.checkout.googlepay.GooglePayComponent;

public final class GooglePayComponentEntity {
    public final float amount;
    public final GooglePayComponent googlePayComponent;

    public GooglePayComponentEntity(float amount, GooglePayComponent promoCode) {
        this.amount = amount;
        this.googlePayComponent = promoCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GooglePayComponentEntity)) {
            return false;
        }
        GooglePayComponentEntity googlePayComponentEntity = (GooglePayComponentEntity) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
        // hashCode uses floatToIntBits, which draws the same distinctions, so equal objects hash
        // alike.
        return Float.compare(this.amount, googlePayComponentEntity.amount) == 0 && Intrinsics.areEqual(this.googlePayComponent, googlePayComponentEntity.googlePayComponent);
    }

    @Override
    public int hashCode() {
        int iFloatToIntBits = Float.floatToIntBits(this.amount) * 31;
        GooglePayComponent promoCode = this.googlePayComponent;
        // A null component contributes 0 to the hash.
        return iFloatToIntBits + (promoCode == null ? 0 : promoCode.hashCode());
    }

    @Override
    public String toString() {
        return "CfGooglePayComponentEntity(amount=" + this.amount + ", googlePayComponent=" + this.googlePayComponent + ')';
    }
}
