/*
 * Stateless event asking for the last-name field to be validated, shared through one instance.
 */
package app.calsario;

public final class OnValidateLastName extends CalsaRioEvent {
    public static final OnValidateLastName instance = new OnValidateLastName();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnValidateLastName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so all instances hash alike, as equals requires.
        return -1131504908;
    }

    @Override
    public final String toString() {
        return "OnValidateLastName";
    }
}
