/*
 * Stateless sign-in event with a single shared INSTANCE; equality is by type, the hash code is a
 * fixed constant, and toString gives its event name.
 */
package signin;

public final class BackButtonClicked extends SignInEvent {
    public static final BackButtonClicked INSTANCE = new BackButtonClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackButtonClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1902010045;
    }

    @Override
    public final String toString() {
        return "OnBackButtonClicked";
    }
}
