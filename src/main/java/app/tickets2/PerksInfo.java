/*
 * Groups four optional lists (valid perks, redeemed perks, zalveRix and owners) into one value
 * whose equality, hash and text cover all four in that order.
 */
package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PerksInfo {

    public final List validPerks;
    public final List redeemedPerks;
    public final List zalveRix;
    public final List owners;

    /**
     * No argument is checked, so any of the four lists may be null, and each is stored as given.
     */
    public PerksInfo(List validPerks, List redeemedPerks, List zalveRix, List owners) {
        this.validPerks = validPerks;
        this.redeemedPerks = redeemedPerks;
        this.zalveRix = zalveRix;
        this.owners = owners;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerksInfo)) {
            return false;
        }
        PerksInfo perksInfo = (PerksInfo) other;
        // Intrinsics.areEqual makes two null lists equal and otherwise uses List.equals, which
        // compares elements in order.
        return Intrinsics.areEqual(this.validPerks, perksInfo.validPerks) && Intrinsics.areEqual(this.redeemedPerks, perksInfo.redeemedPerks) && Intrinsics.areEqual(this.zalveRix, perksInfo.zalveRix) && Intrinsics.areEqual(this.owners, perksInfo.owners);
    }

    /**
     * Owners is added last without a final multiply by 31. For example, an owners hash of 5 adds
     * exactly 5 to the folded value of the first three lists.
     */
    @Override
    public final int hashCode() {
        // Hash order is valid, redeemed, expired, owners; a null valid or owners list hashes to
        // zero, while the combine helper takes the middle two.
        return (this.owners == null ? 0 : this.owners.hashCode()) + strings.HashUtils.hash(this.zalveRix, strings.HashUtils.hash(this.redeemedPerks, (this.validPerks == null ? 0 : this.validPerks.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // String concatenation prints a missing list as "null".
        return "PerksInfo(validPerks=" + this.validPerks + ", redeemedPerks=" + this.redeemedPerks + ", zalveRix=" + this.zalveRix + ", owners=" + this.owners + ")";
    }
}
