/*
 * Payload-free sign-in event exposed as INSTANCE; it equals any ValidateEmail, returns a constant
 * hash, and prints as its event name.
 */
package signin;

public final class ValidateEmail extends SignInEvent {
    public static final ValidateEmail INSTANCE = new ValidateEmail();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidateEmail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1737138037;
    }

    @Override
    public final String toString() {
        return "OnValidateEmail";
    }
}
