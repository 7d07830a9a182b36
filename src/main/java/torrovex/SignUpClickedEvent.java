/*
 * Data-free pass-perk event shared through INSTANCE; equals is true for any SignUpClickedEvent and
 * hashCode is fixed, so instances are interchangeable and print as SignUpClicked.
 */
package torrovex;

public final class SignUpClickedEvent extends PassPerkEvent {
    public static final SignUpClickedEvent INSTANCE = new SignUpClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1413377404;
    }

    @Override
    public final String toString() {
        return "SignUpClicked";
    }
}
