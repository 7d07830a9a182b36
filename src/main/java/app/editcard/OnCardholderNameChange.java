/*
 * Edit-card action carrying the cardholder name text; EditCardInputHandler case 0 builds it from
 * each input value without a length limit.
 */
package app.editcard;

import kotlin.jvm.internal.Intrinsics;

public final class OnCardholderNameChange extends EditCardAction {

    public final String cardholderName;

    /**
     * A null name is rejected here, so equals and hashCode read the field directly.
     */
    public OnCardholderNameChange(String cardholderName) {
        Intrinsics.checkNotNullParameter(cardholderName, "cardholderName");
        this.cardholderName = cardholderName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof OnCardholderNameChange) == false) return false;
        OnCardholderNameChange that = (OnCardholderNameChange) other;
        if (!Intrinsics.areEqual(cardholderName, that.cardholderName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the name, matching equals.
        return cardholderName.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnCardholderNameChange(cardholderName="), this.cardholderName, ")");
    }
}
