/*
 * Pass-perk event carrying the perk the user picked. Equality and hashing delegate to the perk, so
 * two events match exactly when their Perks objects are equal by Perks.equals.
 */
package torrovex;

import app.tickets2.Perks;
import kotlin.jvm.internal.Intrinsics;

public final class PerkSelectedEvent extends PassPerkEvent {

    public final Perks perk;

    public PerkSelectedEvent(Perks perk) {
        // A null perk is rejected.
        Intrinsics.checkNotNullParameter(perk, "perk");
        this.perk = perk;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerkSelectedEvent)) {
            return false;
        }
        PerkSelectedEvent that = (PerkSelectedEvent) other;
        if (!Intrinsics.areEqual(this.perk, that.perk)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.perk.hashCode();
    }

    @Override
    public final String toString() {
        // The printed form embeds the perk's own toString output.
        return "PerkSelected(perk=" + this.perk + ")";
    }
}
