/*
 * Data-free sign-in event reached through INSTANCE; equals accepts any ForgotPasswordClicked,
 * hashCode returns a constant, and toString yields the event's name.
 */
package signin;

public final class ForgotPasswordClicked extends SignInEvent {
    public static final ForgotPasswordClicked INSTANCE = new ForgotPasswordClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForgotPasswordClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -371358792;
    }

    @Override
    public final String toString() {
        return "OnForgotPasswordClicked";
    }
}
