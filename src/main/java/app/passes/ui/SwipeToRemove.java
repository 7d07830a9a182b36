/*
 * Event carrying the id of the ticket to remove. The id must be non-null, and equality, hashing
 * and toString rely on it alone.
 */
package app.passes.ui;

public final class SwipeToRemove extends PassEvent {
    public final String ticketId;

    public SwipeToRemove(String ticketId) {
        super();
        // Rejects a null id at construction, which lets hashCode call ticketId.hashCode without a
        // guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketId, "ticketId");

        this.ticketId = ticketId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwipeToRemove)) {
            return false;
        }

        SwipeToRemove that = (SwipeToRemove) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ticketId, that.ticketId)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return this.ticketId.hashCode();
    }

    public final String toString() {
        // HashUtils.appendField builds the text from the prefix, the id and the closing
        // parenthesis.
        return strings.HashUtils.appendField(new StringBuilder("SwipeToRemove(ticketId="), this.ticketId, ")");
    }
}
