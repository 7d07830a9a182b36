/*
 * Sign-in event with no payload, used via INSTANCE; equality holds for any SignInClicked, and its
 * hash code is a constant.
 */
package signin;

public final class SignInClicked extends SignInEvent {
    public static final SignInClicked INSTANCE = new SignInClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1200979284;
    }

    @Override
    public final String toString() {
        return "OnSignInClicked";
    }
}
