/*
 * Sign-in event with no fields, shared as INSTANCE; equality is by class, so every
 * ValidatePassword matches, and both the hash and the text form are constants.
 */
package signin;

public final class ValidatePassword extends SignInEvent {
    public static final ValidatePassword INSTANCE = new ValidatePassword();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidatePassword)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1474243618;
    }

    @Override
    public final String toString() {
        return "OnValidatePassword";
    }
}
