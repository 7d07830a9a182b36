package app.checkout.reviewOrder;

/**
 * Reports whether the card input component is currently valid. Two actions are equal when their
 * flags match.
 */
public final class UpdateCardComponentStateAction extends ReviewOrderAction {
    public final boolean isValid;

    public UpdateCardComponentStateAction(boolean z) {
        this.isValid = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCardComponentStateAction)) {
            return false;
        }
        if (this.isValid == ((UpdateCardComponentStateAction) obj).isValid) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isValid);
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("UpdateCardComponentState(isValid="), this.isValid, ")");
    }
}
