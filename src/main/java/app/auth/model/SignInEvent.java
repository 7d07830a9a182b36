/*
 * Singleton auth event for signing in. equals accepts any instance of the class, and hashCode
 * returns a constant.
 */
package app.auth.model;

public final class SignInEvent extends AuthEvent {
    public static final SignInEvent INSTANCE = new SignInEvent();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInEvent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 2014267720;
    }

    public String toString() {
        return "SignIn";
    }
}
