/*
 * Singleton auth event for signing out. equals accepts any instance of the class, and hashCode
 * returns a constant.
 */
package app.auth.model;

public final class SignOutEvent extends AuthEvent {
    public static final SignOutEvent INSTANCE = new SignOutEvent();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignOutEvent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1982204021;
    }

    public String toString() {
        return "SignOut";
    }
}
