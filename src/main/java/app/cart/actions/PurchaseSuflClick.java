/*
 * Field-free cart intent exposed as the shared instance; equals accepts any object of the same
 * type, and hashCode is a fixed number to match.
 */
package app.cart.actions;

public final class PurchaseSuflClick extends ShoppingCartIntent {
    public static final PurchaseSuflClick instance = new PurchaseSuflClick();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof PurchaseSuflClick);
    }

    @Override
    public final int hashCode() {
        return 47330219;
    }

    @Override
    public final String toString() {
        return "PurchaseSuflClick";
    }
}
