/*
 * A singleton review-order action. Any AddNewCardAction equals any other, hashCode is a fixed
 * constant so equal objects hash the same, and toString gives "AddNewCard".
 */
package app.checkout.reviewOrder;

public final class AddNewCardAction extends ReviewOrderAction {
    public static final AddNewCardAction INSTANCE = new AddNewCardAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddNewCardAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 737089459;
    }

    @Override
    public final String toString() {
        return "AddNewCard";
    }
}
