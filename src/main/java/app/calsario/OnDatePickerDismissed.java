/*
 * Stateless event for the date picker being dismissed, shared through one instance.
 */
package app.calsario;

public final class OnDatePickerDismissed extends CalsaRioEvent {
    public static final OnDatePickerDismissed instance = new OnDatePickerDismissed();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnDatePickerDismissed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so all instances hash alike, as equals requires.
        return 1324890000;
    }

    @Override
    public final String toString() {
        return "OnDatePickerDismissed";
    }
}
