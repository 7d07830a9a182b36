/*
 * Edit-card action carrying the expiration date text, with value equality on that text.
 */
package app.editcard;

import kotlin.jvm.internal.Intrinsics;

public final class OnExpirationDateChange extends EditCardAction {

    /**
     * EditCardInputHandler case 1 creates this only for text of at most four characters, but the
     * constructor itself accepts any non-null length.
     */
    public final String expirationDate;

    public OnExpirationDateChange(String expirationDate) {
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        this.expirationDate = expirationDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof OnExpirationDateChange) == false) return false;
        OnExpirationDateChange that = (OnExpirationDateChange) other;
        if (!Intrinsics.areEqual(expirationDate, that.expirationDate)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the text, so equal events hash alike.
        return expirationDate.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnExpirationDateChange(expirationDate="), this.expirationDate, ")");
    }
}
