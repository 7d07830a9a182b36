/*
 * Event carrying a non-null pass string. It equals another OpenPassPerks exactly when the strings
 * are equal, and it hashes like that string.
 */
package app.ticketdetail.state;

import kotlin.jvm.internal.Intrinsics;
public final class OpenPassPerks extends TicketDetailEvent {
    public final String pass;

    public OpenPassPerks(String pass) {
        // Rejects a null pass at construction, which lets hashCode call pass.hashCode() with no
        // null check.
        Intrinsics.checkNotNullParameter(pass, "pass");
        this.pass = pass;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenPassPerks)) {
            return false;
        }
        return Intrinsics.areEqual(this.pass, ((OpenPassPerks) other).pass);
    }

    @Override
    public final int hashCode() {
        return this.pass.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OpenPassPerks(pass="), this.pass, ")");
    }
}
