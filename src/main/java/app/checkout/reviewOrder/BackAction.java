/*
 * A singleton review-order action. Every BackAction equals every other, hashCode returns one
 * constant so equal objects hash alike, and toString yields "Back".
 */
package app.checkout.reviewOrder;

public final class BackAction extends ReviewOrderAction {
    public static final BackAction INSTANCE = new BackAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -187867477;
    }

    @Override
    public final String toString() {
        return "Back";
    }
}
