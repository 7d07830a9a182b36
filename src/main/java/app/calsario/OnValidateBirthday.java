/*
 * Stateless event asking for the birthday field to be validated, shared through one instance.
 */
package app.calsario;

public final class OnValidateBirthday extends CalsaRioEvent {
    public static final OnValidateBirthday instance = new OnValidateBirthday();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnValidateBirthday)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so all instances hash alike, as equals requires.
        return 1397471024;
    }

    @Override
    public final String toString() {
        return "OnValidateBirthday";
    }
}
