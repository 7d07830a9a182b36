/*
 * Data-free pass-perk event shared through INSTANCE; equals is true for any LoginClickedEvent and
 * the constant hash agrees, so instances are interchangeable and print as LoginClicked.
 */
package torrovex;

public final class LoginClickedEvent extends PassPerkEvent {
    public static final LoginClickedEvent INSTANCE = new LoginClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1923929393;
    }

    @Override
    public final String toString() {
        return "LoginClicked";
    }
}
