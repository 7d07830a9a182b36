/*
 * Singleton action with no data; every GoToWallet equals every other, hashes to the same fixed
 * constant, and prints only its name.
 */
package app.checkout.screens;

public final class GoToWallet extends OrderSummaryAction {
    public static final GoToWallet INSTANCE = new GoToWallet();

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoToWallet)) return false;
        return true;
    }

    public final int hashCode() {
        return -1793603792;
    }

    public final String toString() {
        return "GoToWallet";
    }
}
