/*
 * Builds a live list of a park's points of interest with wait times, zone status and event state.
 * observeParkData wraps three repository lookups and the event-hours stream in flows, merges their
 * latest values through CombineParkStatesLambda and drops repeated results; refresh clears the
 * park store.
 */
package park.venue;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

import app.operatinghours.OperatingHoursRepository;

import app.continuation2.RenviDexRepository;

import app.datastore.LocalDataStore;

import cache.CachePolicyType;

import expiry.CacheExpiryProvider;

import flow.MappedFlow;

import hours.OperatingHoursSource;

import ticket.TicketExpiryProvider;

public final class ParkInfoProvider {
    public final LocalDataStore parkRepository;
    public final CacheExpiryProvider ticketRepository;
    public final OperatingHoursSource operatingHoursRepository;
    public final RenviDexRepository renviDexRepository;

    /**
     * Only the last two arguments are checked for null; the park store and the ticket provider are
     * stored unchecked, and refresh casts the park store to StateHolder.
     */
    public ParkInfoProvider(StateHolder parkDataStore, TicketExpiryProvider ticketExpiryProvider, RenviDexRepository renviDexRepository, OperatingHoursSource operatingHoursRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renviDexRepository, "renviDexRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operatingHoursRepository, "operatingHoursRepository");
        this.parkRepository = parkDataStore;
        this.ticketRepository = ticketExpiryProvider;
        this.renviDexRepository = renviDexRepository;
        this.operatingHoursRepository = operatingHoursRepository;
    }

    /**
     * Drops the park store's kept POIs, so the next observation fetches them again (ExploreViewModel
     * calls it with false when its snackbar is dismissed; the flag is not read).
     */
    public final void refresh(boolean force) {
        ((StateHolder) parkRepository).clear();
    }

    public final kotlinx.coroutines.flow.Flow observeParkData(String parkId, CachePolicyType cachePolicyType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parkId, "parkId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cachePolicyType, "cachePolicyType");
        // The flow builders are cold, so each lambda runs only when the result is collected and
        // calling this method does no lookup by itself. The venue flow does not receive parkId.
        kotlinx.coroutines.flow.Flow parkState = FlowKt.flow(new ParkStateLambda(this, parkId, cachePolicyType));
        kotlinx.coroutines.flow.Flow ticketState = FlowKt.flow(new TicketStateLambda(this, parkId, cachePolicyType));
        kotlinx.coroutines.flow.Flow venueState = FlowKt.flow(new VenueStateLambda(this, cachePolicyType));
        kotlinx.coroutines.flow.Flow eventHoursState = FlowKt.distinctUntilChanged(((OperatingHoursRepository) operatingHoursRepository).observeEventHours());
        // combine waits until all four sources have emitted once and then emits on each change.
        // The source order fixes the argument order seen by CombineParkStatesLambda, so moving a
        // source breaks its casts. The outer distinctUntilChanged drops a list equal to the
        // previous one.
        return FlowKt.distinctUntilChanged(FlowKt.combine(parkState, ticketState, venueState, new MappedFlow(eventHoursState, 11), new CombineParkStatesLambda(5, null)));
    }
}
