/*
 * Field-free cart intent used through its shared instance; equality is by type alone, and a fixed
 * hashCode keeps hashing consistent with that.
 */
package app.cart.actions;

public final class CheckoutWithCreditCard extends ShoppingCartIntent {
    public static final CheckoutWithCreditCard instance = new CheckoutWithCreditCard();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CheckoutWithCreditCard);
    }

    @Override
    public final int hashCode() {
        return 556165513;
    }

    @Override
    public final String toString() {
        return "CheckoutWithCreditCard";
    }
}
