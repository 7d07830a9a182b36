/*
 * Event that carries a selected Perks value, checked non-null at construction. equals and hashCode
 * both defer to the perk's own equals and hashCode, so two events match exactly when their perks
 * do.
 */
package app.home;

import app.tickets2.Perks;

import kotlin.jvm.internal.Intrinsics;

public final class PerkSelected extends HomeEvent {

    public final Perks perk;

    public PerkSelected(Perks perk) {
        super();
        Intrinsics.checkNotNullParameter(perk, "perk");
        this.perk = perk;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerkSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.perk, ((PerkSelected) other).perk)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.perk.hashCode();
    }

    @Override
    public String toString() {
        // Produces text like PerkSelected(perk=...), using the perk's own toString.
        StringBuilder builder = new StringBuilder("PerkSelected(perk=");
        builder.append(this.perk);
        builder.append(')');
        return builder.toString();
    }
}
