/*
 * Holds a card's brand, expiry month, expiry year and last four digits as four strings that may
 * each be null, and bases value equality, hashing and a text form on all four.
 */
package checkout.payment;

import strings.HashUtils;
import kotlin.jvm.internal.Intrinsics;


public final class PaymentCard {

    public final String cardBrand;
    public final String expiryMonth;
    public final String expiryYear;
    public final String lastFourDigits;

    /**
     * No null checks here, unlike the address classes, so any field may be null; equals and
     * hashCode both allow for that.
     */
    public PaymentCard(String cardBrand, String expiryMonth, String expiryYear, String lastFourDigits) {
        this.cardBrand = cardBrand;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.lastFourDigits = lastFourDigits;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentCard)) return false;
        PaymentCard other = (PaymentCard) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardBrand, other.cardBrand)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.expiryMonth, other.expiryMonth)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.expiryYear, other.expiryYear)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastFourDigits, other.lastFourDigits)) return false;
        return true;
    }

    /**
     * Standard 31-multiplier polynomial with 0 for a null field. With only cardBrand set, to a
     * string whose hash is h, the result is h times 31 cubed, because h is multiplied by 31 at
     * each of the three later steps.
     */
    public final int hashCode() {
        String cardBrand = this.cardBrand;
        int hashCode = (cardBrand == null ? 0 : cardBrand.hashCode()) * 31;
        String expiryMonth = this.expiryMonth;
        int hashCode2 = (hashCode + (expiryMonth == null ? 0 : expiryMonth.hashCode())) * 31;
        String expiryYear = this.expiryYear;
        int hashCode3 = (hashCode2 + (expiryYear == null ? 0 : expiryYear.hashCode())) * 31;
        String lastFourDigits = this.lastFourDigits;
        return hashCode3 + (lastFourDigits != null ? lastFourDigits.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentCard(cardBrand=");
        sb.append(this.cardBrand);
        sb.append(", expiryMonth=");
        sb.append(this.expiryMonth);
        sb.append(", expiryYear=");
        sb.append(this.expiryYear);
        sb.append(", lastFourDigits=");
        return HashUtils.appendField(sb, this.lastFourDigits, ")");
    }
}
