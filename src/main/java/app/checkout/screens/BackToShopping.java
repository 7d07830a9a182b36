/*
 * Argument-free action exposed as INSTANCE; equals is true for any BackToShopping, hashCode is a
 * fixed constant, and toString returns the bare name.
 */
package app.checkout.screens;

public final class BackToShopping extends OrderSummaryAction {
    public static final BackToShopping INSTANCE = new BackToShopping();

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackToShopping)) return false;
        return true;
    }

    public final int hashCode() {
        return 724521758;
    }

    public final String toString() {
        return "BackToShopping";
    }
}
