/*
 * Immutable pair of a ticket string and a name, both required, with equality over both fields.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

public final class PerkOwner {
    public final String name;
    public final String ticket;

    /**
     * Argument order is ticket, then name; swapping them yields an unequal object.
     */
    public PerkOwner(String ticket, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticket, "ticket");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.ticket = ticket;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerkOwner)) {
            return false;
        }
        PerkOwner perkOwner = (PerkOwner) other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.ticket, perkOwner.ticket) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, perkOwner.name)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The ticket dominates the hash: with a ticket hash of 2 and a name hash of 5, the result
        // is 5 + 2*31 = 67.
        return this.name.hashCode() + (this.ticket.hashCode() * 31);
    }

    public final String toString() {
        // Prints as PerkOwner(ticket=..., name=...).
        return strings.HashUtils.appendField(new StringBuilder("PerkOwner(ticket=").append(this.ticket).append(", name="), this.name, ")");
    }
}
