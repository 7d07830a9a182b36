/*
 * Argument-free action used through INSTANCE; all Back objects are equal, share one fixed hash
 * code, and print as just their name.
 */
package app.checkout.screens;

public final class Back extends OrderSummaryAction {
    public static final Back INSTANCE = new Back();

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Back)) return false;
        return true;
    }

    public final int hashCode() {
        return -1116542021;
    }

    public final String toString() {
        return "Back";
    }
}
