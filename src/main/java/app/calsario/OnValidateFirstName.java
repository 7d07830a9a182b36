/*
 * Stateless event asking for the first-name field to be validated, shared through one instance.
 */
package app.calsario;

public final class OnValidateFirstName extends CalsaRioEvent {
    public static final OnValidateFirstName instance = new OnValidateFirstName();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnValidateFirstName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so all instances hash alike, as equals requires.
        return 1713842952;
    }

    @Override
    public final String toString() {
        return "OnValidateFirstName";
    }
}
