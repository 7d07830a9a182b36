/*
 * Snackbar message for an error that carries a tag; equality and hash depend on the tag alone.
 * SnackbarContent kind 1 shows it together with the generic error text.
 */
package app.snackbar;

import kotlin.jvm.internal.Intrinsics;

import poidetails.SnackbarMessage;

public final class ErrorMessage extends SnackbarMessage {
    public final String tag;

    public ErrorMessage(String tag) {
        this.tag = tag;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, ((ErrorMessage) other).tag)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.tag.hashCode();
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("Error(tag="), this.tag, ")");
    }
}
