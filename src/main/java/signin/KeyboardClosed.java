/*
 * Data-free sign-in event sent when the keyboard state reads Closed; it compares equal to any
 * KeyboardClosed and hashes to a fixed constant.
 */
package signin;

public final class KeyboardClosed extends SignInEvent {
    public static final KeyboardClosed INSTANCE = new KeyboardClosed();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardClosed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1478509252;
    }

    @Override
    public final String toString() {
        return "OnKeyboardClosed";
    }
}
