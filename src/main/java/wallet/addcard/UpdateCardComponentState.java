/*
 * Event carrying a single isValid flag and compared by that flag alone, so all instances holding
 * true are equal.
 */
package wallet.addcard;

public final class UpdateCardComponentState extends AddCardEvent {
    public final boolean isValid;

    public UpdateCardComponentState(boolean isValid) {
        this.isValid = isValid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateCardComponentState)) {
            return false;
        }
        return this.isValid == ((UpdateCardComponentState) other).isValid;
    }

    @Override
    public final int hashCode() {
        // Only two hash values are possible, one for each boolean.
        return Boolean.hashCode(this.isValid);
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("UpdateCardComponentState(isValid="), this.isValid, ")");
    }
}
