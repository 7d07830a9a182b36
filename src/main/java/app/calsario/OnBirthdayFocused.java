/*
 * Stateless event for the birthday field gaining focus, shared through one instance.
 */
package app.calsario;

public final class OnBirthdayFocused extends CalsaRioEvent {
    public static final OnBirthdayFocused instance = new OnBirthdayFocused();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnBirthdayFocused)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so every instance hashes alike, as equals requires.
        return -1089799907;
    }

    @Override
    public final String toString() {
        return "OnBirthdayFocused";
    }
}
