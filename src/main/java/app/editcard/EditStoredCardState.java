/*
 * Immutable state for editing a stored card: an optional StoredPaymentMethod plus form fields for
 * cardholder name, expiration date and CVC. The constructor derives expiryMonthYear from the
 * payment method, and copy$default rebuilds the state through that constructor, so the value is
 * recomputed rather than carried over.
 */
package app.editcard;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;

import kotlin.jvm.internal.Intrinsics;

import forms.FormField;

public final class EditStoredCardState {

    /**
     * May be null; a null method yields an empty expiryMonthYear.
     */
    public final StoredPaymentMethod paymentMethod;

    public final FormField cardholderName;

    public final FormField expirationDate;

    public final FormField cvc;

    /**
     * Derived in the constructor and left out of equals, hashCode and toString, so two states
     * differ only through the four constructor inputs.
     */
    public final String expiryMonthYear;

    public EditStoredCardState(StoredPaymentMethod storedPaymentMethod, FormField cardholderName, FormField expirationDate, FormField cvc) {
        Intrinsics.checkNotNullParameter(cardholderName, "cardholderName");
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        Intrinsics.checkNotNullParameter(cvc, "cvc");
        this.paymentMethod = storedPaymentMethod;
        this.cardholderName = cardholderName;
        this.expirationDate = expirationDate;
        this.cvc = cvc;
        // Concatenates month then year with no separator, e.g. "03" and "2030" give "032030"; a
        // missing method, month or year gives "", so the field is never null.
        String expiryMonthYear;
        if (storedPaymentMethod != null) {
            String expiryMonth = storedPaymentMethod.getExpiryMonth();
            if (expiryMonth != null) {
                String expiryYear = storedPaymentMethod.getExpiryYear();
                if (expiryYear != null) {
                    expiryMonthYear = expiryMonth.concat(expiryYear);
                } else {
                    expiryMonthYear = null;
                }
                if (expiryMonthYear == null) {
                    expiryMonthYear = "";
                }
            } else {
                expiryMonthYear = "";
            }
        } else {
            expiryMonthYear = "";
        }
        this.expiryMonthYear = expiryMonthYear;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep paymentMethod, cardholderName, expirationDate and cvc from the
     * old state, and a cleared bit takes the argument. No bit exists for expiryMonthYear because
     * the new constructor call recomputes it.
     */
    public static EditStoredCardState copy$default(EditStoredCardState editStoredCardState, StoredPaymentMethod storedPaymentMethod, FormField cardholderName, FormField expirationDate, FormField cvc, int mask) {
        if ((mask & 1) != 0) {
            storedPaymentMethod = editStoredCardState.paymentMethod;
        }
        if ((mask & 2) != 0) {
            cardholderName = editStoredCardState.cardholderName;
        }
        if ((mask & 4) != 0) {
            expirationDate = editStoredCardState.expirationDate;
        }
        if ((mask & 8) != 0) {
            cvc = editStoredCardState.cvc;
        }
        editStoredCardState.getClass();
        Intrinsics.checkNotNullParameter(cardholderName, "cardholderName");
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        Intrinsics.checkNotNullParameter(cvc, "cvc");
        return new EditStoredCardState(storedPaymentMethod, cardholderName, expirationDate, cvc);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof EditStoredCardState) == false) return false;
        EditStoredCardState that = (EditStoredCardState) other;
        if (!Intrinsics.areEqual(this.paymentMethod, that.paymentMethod)) return false;
        if (!Intrinsics.areEqual(this.cardholderName, that.cardholderName)) return false;
        if (!Intrinsics.areEqual(this.expirationDate, that.expirationDate)) return false;
        if (!Intrinsics.areEqual(this.cvc, that.cvc)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 between fields in equals order, with a null payment method contributing
        // 0.
        int result = (this.paymentMethod == null ? 0 : this.paymentMethod.hashCode()) * 31;
        result = (this.cardholderName.hashCode() + result) * 31;
        result = (this.expirationDate.hashCode() + result) * 31;
        return this.cvc.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "EditStoredCardState(paymentMethod=" + this.paymentMethod + ", cardholderName=" + this.cardholderName + ", expirationDate=" + this.expirationDate + ", cvc=" + this.cvc + ')';
    }
}
