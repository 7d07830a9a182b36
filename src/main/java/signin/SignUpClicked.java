/*
 * Sign-in event without data, shared as INSTANCE; any two SignUpClicked objects are equal and
 * share one constant hash code.
 */
package signin;

public final class SignUpClicked extends SignInEvent {
    public static final SignUpClicked INSTANCE = new SignUpClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 177015582;
    }

    @Override
    public final String toString() {
        return "OnSignUpClicked";
    }
}
