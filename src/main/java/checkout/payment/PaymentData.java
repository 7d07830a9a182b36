/*
 * Groups a payment card, a billing address and a JSON payload into one immutable value, with
 * equality, hashing and a text form based on all three.
 */
package checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PaymentData {

    public final PaymentCard card;
    public final BillingAddress billingAddress;
    public final JSONObject paymentComponentData;

    /**
     * Only paymentComponentData is checked for null; card and billingAddress are stored unchecked.
     * All three are kept by reference, so later changes to the JSONObject are visible through this
     * object.
     */
    public PaymentData(PaymentCard card, BillingAddress billingAddress, JSONObject paymentComponentData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentComponentData, "paymentComponentData");
        this.card = card;
        this.billingAddress = billingAddress;
        this.paymentComponentData = paymentComponentData;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentData)) return false;
        PaymentData other = (PaymentData) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.card, other.card)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.billingAddress, other.billingAddress)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.paymentComponentData, other.paymentComponentData)) return false;
        return true;
    }

    public final int hashCode() {
        // Folds card, then billingAddress, then paymentComponentData with the multiplier 31, the
        // same order in which equals compares them.
        return this.paymentComponentData.hashCode() + ((this.billingAddress.hashCode() + (this.card.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "PaymentData(card=" + this.card + ", billingAddress=" + this.billingAddress + ", paymentComponentData=" + this.paymentComponentData + ")";
    }
}
