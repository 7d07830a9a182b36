package app.root;

import app.analytics.events.AnalyticsScreen;
import app.commerce2.ExploreComposables;

/**
 * This is a stateless singleton that shows the explore screen tagged for POI detail analytics.
 */
public final class PoiDetailEntryContent implements v60.o_2 {
    public static final PoiDetailEntryContent INSTANCE = new PoiDetailEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        i6.m_2 backStackEntry = (i6.m_2) entry;
        v1.n_2 composer = (v1.n_2) composerObj;
        int changedBits = ((Number) changed).intValue();

        iq.d0_2.m(backStackEntry, "it");
        // poiDetailDestination from ScreenRoutes is passed as the explore screen's destination
        // content.
        ExploreComposables.ExploreScreen(AnalyticsScreen.PoiDetail, ScreenRoutes.poiDetailDestination, composer, 54, 0);

        return i60.b0_2.a;
    }
}
