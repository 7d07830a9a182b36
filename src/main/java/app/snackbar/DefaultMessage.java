/*
 * Data-free singleton snackbar message. Every DefaultMessage is equal, hashes to a fixed value and
 * prints as Default. SnackbarController starts with it as its message.
 */
package app.snackbar;

import poidetails.SnackbarMessage;

public final class DefaultMessage extends SnackbarMessage {
    public static final DefaultMessage INSTANCE = new DefaultMessage();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultMessage)) {
            return false;
        }
        DefaultMessage defaultMessage = (DefaultMessage) other;
        return true;
    }

    public final int hashCode() {
        return -851396346;
    }

    public final String toString() {
        return "Default";
    }
}
