/*
 * Cart intent without fields, reached through instance; any PayWithGooglePay equals any other, and
 * the constant hashCode matches that equality.
 */
package app.cart.actions;

public final class PayWithGooglePay extends ShoppingCartIntent {
    public static final PayWithGooglePay instance = new PayWithGooglePay();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof PayWithGooglePay);
    }

    @Override
    public final int hashCode() {
        return -591413163;
    }

    @Override
    public final String toString() {
        return "PayWithGooglePay";
    }
}
