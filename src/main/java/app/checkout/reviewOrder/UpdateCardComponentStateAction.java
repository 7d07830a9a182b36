/*
 * Action reporting whether the card entry component currently holds valid input; actions with the
 * same flag are equal.
 */
package app.checkout.reviewOrder;

public final class UpdateCardComponentStateAction extends ReviewOrderAction {
    public final boolean isValid;

    public UpdateCardComponentStateAction(boolean isValid) {
        this.isValid = isValid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateCardComponentStateAction)) {
            return false;
        }
        if (this.isValid == ((UpdateCardComponentStateAction) other).isValid) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so only two hash values occur.
        return Boolean.hashCode(this.isValid);
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("UpdateCardComponentState(isValid="), this.isValid, ")");
    }
}
