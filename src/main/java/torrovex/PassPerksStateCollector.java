/*
 * Flow collector that turns each app event from the perks load into a new PassPerkState in the
 * view model's state flow. An error is logged and sets the Empty phase, and loading sets the
 * Loading phase; both go through copy with mask 510, so every other field is kept. A success with
 * perks or owners rebuilds the whole state: owners are mapped to PerkOwner, the selection is kept
 * or reset, and usage totals are found for the visit tracker. A success with neither sets Empty.
 * Every update is a compareAndSet retry loop that recomputes from the latest value, so a
 * concurrent writer is not overwritten.
 */
package torrovex;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.perks.PassPerksViewModel;

import app.flow4.BaseViewModel;
import app.ticket.PerkOwner;
import app.tickets2.Perks;
import app.tickets2.PerksInfo;
import app.tickets2.BeldaVexOwner;

import kotlin.collections.CollectionsKt;

import events.AppErrorEvent;
import events.AppEvent;
import events.AppLoadingEvent;
import events.AppSuccessEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import logging.Logger;

import rewards.RewardsVisitTrackerState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PassPerksStateCollector implements FlowCollector {

    /**
     * Target of every update; its state flow holds the current PassPerkState.
     */
    public final PassPerksViewModel viewModel;
    /**
     * Copied into each Loaded state and its tracker state; the other paths keep the values already
     * stored.
     */
    public final String zoneId;
    public final boolean enableVisitTracker;

    public PassPerksStateCollector(PassPerksViewModel passPerksViewModel, String zoneId, boolean enableVisitTracker) {
        this.viewModel = passPerksViewModel;
        this.zoneId = zoneId;
        this.enableVisitTracker = enableVisitTracker;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Anything that is not an AppEvent fails this cast; subtypes other than error, loading and
        // success throw at the final branch.
        AppEvent appEvent = (AppEvent) obj;
        boolean isError = appEvent instanceof AppErrorEvent;
        EmptyState emptyState = EmptyState.INSTANCE;
        BaseViewModel baseViewModel = this.viewModel;
        if (isError) {
            Logger.INSTANCE.logException(((AppErrorEvent) appEvent).error);
            MutableStateFlow stateFlow = baseViewModel.state;
            Object value;
            // Re-reads the value and retries until no other writer changed it in between; mask 510
            // replaces only the phase, so lists and selection from a previous load stay.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), PassPerkState.copy((PassPerkState) value, emptyState, null, 510))) {}
        } else if (Intrinsics.areEqual(appEvent, AppLoadingEvent.INSTANCE)) {
            MutableStateFlow stateFlow = baseViewModel.state;
            Object value;
            // Same retry loop, this time setting the Loading phase.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), PassPerkState.copy((PassPerkState) value, LoadingState.INSTANCE, null, 510))) {}
        } else {
            if (!(appEvent instanceof AppSuccessEvent)) {
                throw new NoWhenBranchMatchedException();
            }
            AppSuccessEvent perksLoadedEvent = (AppSuccessEvent) appEvent;
            // The success payload must be a PerksInfo, or this cast throws.
            boolean noValidPerks = ((PerksInfo) perksLoadedEvent.data).validPerks.isEmpty();
            Object info = perksLoadedEvent.data;
            // Rebuilds when there is at least one valid perk or at least one owner. Example: no
            // valid perks but one owner still becomes Loaded, and getPassPerks then returns an
            // empty list.
            if (!noValidPerks || !((PerksInfo) info).owners.isEmpty()) {
                boolean enableVisitTracker = this.enableVisitTracker;
                MutableStateFlow stateFlow = baseViewModel.state;
                Object value;
                LoadedState loadedState;
                List validPerks;
                List redeemedPerks;
                List zalveRix;
                ArrayList owners;
                String selectedPass;
                String zoneId;
                RewardsVisitTrackerState rewardsVisitTrackerState;
                // Every value is recomputed on each attempt because the kept selection depends on
                // the state just read; the compareAndSet at the end publishes only if that state
                // is still current, and otherwise the loop repeats.
                do {
                    value = stateFlow.getValue();
                    PassPerkState current = (PassPerkState) value;
                    loadedState = LoadedState.INSTANCE;
                    PerksInfo perksInfo = (PerksInfo) info;
                    validPerks = perksInfo.validPerks;
                    redeemedPerks = perksInfo.redeemedPerks;
                    zalveRix = perksInfo.zalveRix;
                    Iterable ownerPairs = (Iterable) perksInfo.owners;
                    // Each owner entry is a pair of pass id and BeldaVexOwner; only the id and the
                    // name go into PerkOwner, in input order. The size hint falls back to 10 when
                    // the source size is unknown.
                    owners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ownerPairs, 10));
                    for (Pair pair : (Iterable<Pair>) ownerPairs) {
                        owners.add(new PerkOwner((String) pair.getFirst(), ((BeldaVexOwner) pair.getSecond()).name));
                    }

                    // Keep the current selection if it still exists, else fall back to the first owner.
                    Iterator ownerIterator = ((Iterable) perksInfo.owners).iterator();
                    Object ownerCandidate;
                    do {
                        if (!ownerIterator.hasNext()) {
                            ownerCandidate = null;
                            break;
                        }
                        ownerCandidate = ownerIterator.next();
                    } while (!Intrinsics.areEqual(((Pair) ownerCandidate).getFirst(), current.selectedPass));
                    Pair selectedOwner = (Pair) ownerCandidate;
                    // Example: a previous selection of p2 with owners [p1, p3] finds no match and
                    // falls back to p1; with no owners, or a null first id, the selection becomes
                    // the empty string.
                    if (selectedOwner == null || (selectedPass = (String) selectedOwner.getFirst()) == null) {
                        Pair firstOwner = (Pair) CollectionsKt.firstOrNull(perksInfo.owners);
                        if (firstOwner != null) {
                            selectedPass = (String) firstOwner.getFirst();
                            if (selectedPass == null) {
                                selectedPass = "";
                            }
                        } else {
                            selectedPass = "";
                        }
                    }

                    // The usage totals are read from the first valid perk whose passId equals the
                    // selection just chosen.
                    Iterator seasonIterator = ((Iterable) perksInfo.validPerks).iterator();
                    Object seasonCandidate;
                    do {
                        if (!seasonIterator.hasNext()) {
                            seasonCandidate = null;
                            break;
                        }
                        seasonCandidate = seasonIterator.next();
                    } while (!Intrinsics.areEqual(((Perks) seasonCandidate).passId, selectedPass));
                    Perks seasonPerk = (Perks) seasonCandidate;
                    Integer seasonUsage;
                    int seasonTotal;
                    // Without a matching perk, or with a null total, the season total is 0.
                    if (seasonPerk != null && (seasonUsage = seasonPerk.currentSeasonTotalUsage) != null) {
                        seasonTotal = seasonUsage;
                    } else {
                        seasonTotal = 0;
                    }

                    // Runs the same search as above, so it finds the same first matching perk,
                    // this time for the month total.
                    Iterator monthIterator = ((Iterable) perksInfo.validPerks).iterator();
                    Object monthCandidate;
                    do {
                        if (!monthIterator.hasNext()) {
                            monthCandidate = null;
                            break;
                        }
                        monthCandidate = monthIterator.next();
                    } while (!Intrinsics.areEqual(((Perks) monthCandidate).passId, selectedPass));
                    Perks monthPerk = (Perks) monthCandidate;
                    Integer monthUsage;
                    int monthTotal;
                    if (monthPerk != null && (monthUsage = monthPerk.currentMonthTotalUsage) != null) {
                        monthTotal = monthUsage;
                    } else {
                        monthTotal = 0;
                    }

                    zoneId = this.zoneId;
                    // The tracker takes the collector's zoneId plus both totals, month before
                    // season.
                    rewardsVisitTrackerState = new RewardsVisitTrackerState(zoneId, monthTotal, seasonTotal);
                } while (!stateFlow.compareAndSet(value, PassPerkState.create(loadedState, owners, selectedPass, validPerks, zalveRix, redeemedPerks, zoneId, enableVisitTracker, rewardsVisitTrackerState)));
            } else {
                // No valid perks and no owners: only the phase becomes Empty, and earlier lists
                // and selection stay.
                MutableStateFlow stateFlow = baseViewModel.state;
                Object value;
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), PassPerkState.copy((PassPerkState) value, emptyState, null, 510))) {}
            }
        }
        // Returns Unit without suspending.
        return Unit.INSTANCE;
    }
}
