/*
 * Snackbar message for a success that carries a tag; equality and hash depend on the tag alone.
 * SnackbarContent kind 0 casts to this type and shows the tag.
 */
package app.snackbar;

import kotlin.jvm.internal.Intrinsics;

import poidetails.SnackbarMessage;

public final class SuccessMessage extends SnackbarMessage {
    public final String tag;

    public SuccessMessage(String tag) {
        this.tag = tag;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, ((SuccessMessage) other).tag)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.tag.hashCode();
    }

    public final String toString() {
        // Prints as Success(tag=...) rather than with the class name.
        return strings.HashUtils.appendField(new StringBuilder("Success(tag="), this.tag, ")");
    }
}
