/*
 * Immutable snapshot of the pass-perks screen: the load phase, the owners to pick from, the
 * selected pass id, the perk lists for every pass, and the visit-tracker data. The collector
 * publishes new snapshots into the view model's state flow, either built whole with create or
 * derived with copy, whose bit mask chooses which fields carry over. getPassPerks and
 * getPassHistory narrow the stored lists to the selected pass on each call, so changing
 * selectedPass alone re-filters the view. Value equality over all nine fields lets snapshots be
 * compared by content.
 */
package torrovex;

import app.poidetails.LoadState;
import app.ticket.PerkOwner;
import app.tickets2.Perks;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rewards.RewardsVisitTrackerState;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PassPerkState {

    /**
     * Load phase; the subtypes shown are Initial, Loading, Loaded, Empty, Refreshing and
     * Unauthenticated.
     */
    public final LoadState state;
    /**
     * Owners to choose from, one PerkOwner per owner pair, in the order the load returned them.
     */
    public final List<PerkOwner> owners;
    /**
     * Pass id used to filter every perk list; it is the empty string when no owner supplies one.
     */
    public final String selectedPass;
    /**
     * Valid perks for all passes, unfiltered; getPassPerks narrows them to the selection.
     */
    public final List<Perks> perks;
    /**
     * Perks for all passes; getPassHistory filters them by pass and places them after the redeemed
     * ones.
     */
    public final List<Perks> zalveRix;
    public final List<Perks> redeemedPerks;
    public final String zoneId;
    /**
     * Set from the collector's flag when a load succeeds; the other update paths keep the previous
     * value.
     */
    public final boolean enableVisitTracker;
    /**
     * Built from zoneId and the month and season usage totals of the selected pass.
     */
    public final RewardsVisitTrackerState rewardsVisitTrackerState;

    /**
     * Every reference argument must be non-null; the checks throw before any field is set.
     */
    public PassPerkState(LoadState state, List<PerkOwner> owners, String selectedPass, List<Perks> perks, List<Perks> zalveRix, List<Perks> redeemedPerks, String zoneId, boolean enableVisitTracker, RewardsVisitTrackerState rewardsVisitTrackerState) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(owners, "owners");
        Intrinsics.checkNotNullParameter(selectedPass, "selectedPass");
        Intrinsics.checkNotNullParameter(perks, "perks");
        Intrinsics.checkNotNullParameter(zalveRix, "zalveRix");
        Intrinsics.checkNotNullParameter(redeemedPerks, "redeemedPerks");
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        Intrinsics.checkNotNullParameter(rewardsVisitTrackerState, "rewardsVisitTrackerState");
        this.state = state;
        this.owners = owners;
        this.selectedPass = selectedPass;
        this.perks = perks;
        this.zalveRix = zalveRix;
        this.redeemedPerks = redeemedPerks;
        this.zoneId = zoneId;
        this.enableVisitTracker = enableVisitTracker;
        this.rewardsVisitTrackerState = rewardsVisitTrackerState;
    }

    public static PassPerkState create(LoadState state, List owners, String selectedPass, List perks, List zalveRix, List redeemedPerks, String zoneId, boolean enableVisitTracker, RewardsVisitTrackerState rewardsVisitTrackerState) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(owners, "owners");
        Intrinsics.checkNotNullParameter(selectedPass, "selectedPass");
        Intrinsics.checkNotNullParameter(perks, "perks");
        Intrinsics.checkNotNullParameter(zalveRix, "zalveRix");
        Intrinsics.checkNotNullParameter(redeemedPerks, "redeemedPerks");
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        Intrinsics.checkNotNullParameter(rewardsVisitTrackerState, "rewardsVisitTrackerState");
        return new PassPerkState(state, owners, selectedPass, perks, zalveRix, redeemedPerks, zoneId, enableVisitTracker, rewardsVisitTrackerState);
    }

    // Each set bit of i takes the matching field from passPerkState; a cleared bit uses the given value.
    public static PassPerkState copy(PassPerkState passPerkState, LoadState state, String selectedPass, int mask) {
        // Example: mask 510 sets every bit except 1, so only state comes from the argument and the
        // other eight fields carry over; the collector uses exactly this to change the phase.
        if ((mask & 1) != 0) {
            state = passPerkState.state;
        }
        LoadState loadState = state;
        // A cleared bit here, or for any other field that has no parameter, yields null, which
        // create then rejects; only bit 128 falls back to a usable value, false.
        List<PerkOwner> owners = (mask & 2) != 0 ? passPerkState.owners : null;
        if ((mask & 4) != 0) {
            selectedPass = passPerkState.selectedPass;
        }
        String str = selectedPass;
        List<Perks> perks = (mask & 8) != 0 ? passPerkState.perks : null;
        List<Perks> zalveRix = (mask & 16) != 0 ? passPerkState.zalveRix : null;
        List<Perks> redeemedPerks = (mask & 32) != 0 ? passPerkState.redeemedPerks : null;
        String zoneId = (mask & 64) != 0 ? passPerkState.zoneId : null;
        boolean enableVisitTracker = (mask & 128) != 0 ? passPerkState.enableVisitTracker : false;
        RewardsVisitTrackerState rewardsVisitTrackerState = (mask & 256) != 0 ? passPerkState.rewardsVisitTrackerState : null;
        // Throws NullPointerException for a null source even when mask is 0 and no field was read.
        passPerkState.getClass();
        return create(loadState, owners, str, perks, zalveRix, redeemedPerks, zoneId, enableVisitTracker, rewardsVisitTrackerState);
    }

    /**
     * Returns the selected pass's redeemed perks followed by its zalveRix perks, each in source
     * order, as a new list on every call. Example: redeemed [A(p1), B(p2)], zalveRix [C(p1)] and
     * selection p1 give [A, C]. A perk with a null passId never matches, since selectedPass is
     * non-null.
     */
    public final List getPassHistory() {
        Iterable zalveRix = (Iterable) this.zalveRix;
        Collection expiredForPass = new ArrayList();
        for (Object perk : zalveRix) {
            if (Intrinsics.areEqual(((Perks) perk).passId, this.selectedPass)) {
                expiredForPass.add(perk);
            }
        }
        List filteredZalveRix = (List) expiredForPass;
        Iterable redeemedPerks = (Iterable) this.redeemedPerks;
        Collection redeemedForPass = new ArrayList();
        for (Object perk : redeemedPerks) {
            if (Intrinsics.areEqual(((Perks) perk).passId, this.selectedPass)) {
                redeemedForPass.add(perk);
            }
        }
        List filteredRedeemedPerks = (List) redeemedForPass;
        return CollectionsKt.plus(filteredRedeemedPerks, filteredZalveRix);
    }

    /**
     * Returns a new ArrayList of the valid perks whose passId equals selectedPass, in source
     * order; it is empty when nothing matches.
     */
    public final ArrayList getPassPerks() {
        Iterable perks = (Iterable) this.perks;
        Collection perksForPass = new ArrayList();
        for (Object perk : perks) {
            if (Intrinsics.areEqual(((Perks) perk).passId, this.selectedPass)) {
                perksForPass.add(perk);
            }
        }
        return (ArrayList) perksForPass;
    }

    /**
     * Compares field by field; the lists compare element by element through List.equals, so two
     * snapshots with equal contents are equal even when the list objects differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassPerkState)) {
            return false;
        }
        PassPerkState that = (PassPerkState) other;
        if (!Intrinsics.areEqual(this.state, that.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owners, that.owners)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedPass, that.selectedPass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.perks, that.perks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zalveRix, that.zalveRix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redeemedPerks, that.redeemedPerks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zoneId, that.zoneId)) {
            return false;
        }
        if (this.enableVisitTracker != that.enableVisitTracker) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardsVisitTrackerState, that.rewardsVisitTrackerState)) {
            return false;
        }
        return true;
    }

    /**
     * Feeds each field that equals compares into HashUtils.hash with factor 31, from state through
     * enableVisitTracker, then adds the hash of rewardsVisitTrackerState.
     */
    @Override
    public final int hashCode() {
        int e = strings.HashUtils.hash(this.enableVisitTracker, strings.HashUtils.hash(this.zoneId, strings.HashUtils.hash(this.redeemedPerks, strings.HashUtils.hash(this.zalveRix, strings.HashUtils.hash(this.perks, strings.HashUtils.hash(this.selectedPass, strings.HashUtils.hash(this.owners, this.state.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
        return this.rewardsVisitTrackerState.hashCode() + e;
    }

    @Override
    public final String toString() {
        return "PassPerkState(state=" + this.state + ", owners=" + this.owners + ", selectedPass=" + this.selectedPass + ", perks=" + this.perks + ", zalveRix=" + this.zalveRix + ", redeemedPerks=" + this.redeemedPerks + ", zoneId=" + this.zoneId + ", enableVisitTracker=" + this.enableVisitTracker + ", rewardsVisitTrackerState=" + this.rewardsVisitTrackerState + ")";
    }
}
