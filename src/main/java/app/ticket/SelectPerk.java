/*
 * PerkEvent carrying one pass string, and compared, hashed and printed by it alone.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPerk extends PerkEvent {
    public final String pass;

    /**
     * pass is not null-checked, yet hashCode dereferences it, so callers must supply a non-null
     * value.
     */
    public SelectPerk(String pass) {
        this.pass = pass;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectPerk)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.pass, ((SelectPerk) other).pass)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.pass.hashCode();
    }

    public final String toString() {
        // Prints as SelectPerk(pass=...).
        return strings.HashUtils.appendField(new StringBuilder("SelectPerk(pass="), this.pass, ")");
    }
}
