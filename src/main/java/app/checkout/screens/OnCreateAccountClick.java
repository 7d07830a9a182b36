/*
 * Data-free action reached through INSTANCE; every OnCreateAccountClick is equal to every other,
 * hashes to one fixed constant and prints only its name.
 */
package app.checkout.screens;

public final class OnCreateAccountClick extends OrderSummaryAction {
    public static final OnCreateAccountClick INSTANCE = new OnCreateAccountClick();

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCreateAccountClick)) return false;
        return true;
    }

    public final int hashCode() {
        return 298150282;
    }

    public final String toString() {
        return "OnCreateAccountClick";
    }
}
