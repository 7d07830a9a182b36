/*
 * A singleton review-order action. Any PlaceOrderAction equals any other, hashCode is a fixed
 * constant so equal objects hash alike, and toString gives "PlaceOrder".
 */
package app.checkout.reviewOrder;

public final class PlaceOrderAction extends ReviewOrderAction {
    public static final PlaceOrderAction INSTANCE = new PlaceOrderAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceOrderAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 998326603;
    }

    @Override
    public final String toString() {
        return "PlaceOrder";
    }
}
