/*
 * Stateless action reached through the shared INSTANCE; equals accepts any ActivationClosed and
 * hashCode returns one fixed constant, so every instance compares and hashes the same.
 */
package app.checkout.screens;

public final class ActivationClosed extends OrderSummaryAction {
    public static final ActivationClosed INSTANCE = new ActivationClosed();

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivationClosed)) return false;
        return true;
    }

    public final int hashCode() {
        return 1306980086;
    }

    public final String toString() {
        return "ActivationClosed";
    }
}
