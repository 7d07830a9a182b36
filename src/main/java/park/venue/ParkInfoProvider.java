package park.venue;

import kotlin.jvm.internal.Intrinsics;

import app.poidetails.h1_2;

import app.operatinghours.OperatingHoursRepository;

import app.continuation2.RenviDexRepository;

import app.datastore.LocalDataStore;

import cache.CachePolicyType;

import expiry.CacheExpiryProvider;

import flow.MappedFlow;

import hours.OperatingHoursSource;

import park.ParkDataStore;

import ticket.TicketExpiryProvider;

/**
 * Builds the combined park view from park, ticket, venue and operating-hours sources.
 */
public final class ParkInfoProvider {
    public final LocalDataStore parkRepository;
    public final CacheExpiryProvider ticketRepository;
    public final OperatingHoursSource operatingHoursRepository;
    public final RenviDexRepository renviDexRepository;

    public ParkInfoProvider(ParkDataStore parkDataStore, TicketExpiryProvider ticketExpiryProvider, RenviDexRepository renviDexRepository, OperatingHoursSource operatingHoursRepository) {
        // Only these two dependencies are checked here; the park and ticket stores are stored
        // unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renviDexRepository, "renviDexRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operatingHoursRepository, "operatingHoursRepository");
        this.parkRepository = parkDataStore;
        this.ticketRepository = ticketExpiryProvider;
        this.renviDexRepository = renviDexRepository;
        this.operatingHoursRepository = operatingHoursRepository;
    }

    public final kotlinx.coroutines.flow.Flow observeParkData(String parkId, CachePolicyType cachePolicyType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parkId, "parkId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cachePolicyType, "cachePolicyType");
        // Park, ticket and venue states are each wrapped separately; only venue state ignores
        // parkId.
        p7.h_2 parkState = new p7.h_2(new ParkStateLambda(this, parkId, cachePolicyType, null));
        p7.h_2 ticketState = new p7.h_2(new TicketStateLambda(this, parkId, cachePolicyType, null));
        p7.h_2 venueState = new p7.h_2(new VenueStateLambda(this, cachePolicyType, null));
        kotlinx.coroutines.flow.Flow eventHoursState = h1_2.l(((OperatingHoursRepository) operatingHoursRepository).observeEventHours());
        // The five sources are combined in this order, which has to match how
        // CombineParkStatesLambda reads its arguments; the final call wraps the result.
        return h1_2.l(h1_2.i(parkState, ticketState, venueState, new MappedFlow(eventHoursState, 11), new CombineParkStatesLambda(5, null)));
    }
}
