package app.root;

import app.analytics.events.AnalyticsScreen;
import app.commerce2.ExploreComposables;

/**
 * This is a stateless singleton that shows the explore screen tagged for search analytics.
 */
public final class SearchEntryContent implements v60.o_2 {
    public static final SearchEntryContent INSTANCE = new SearchEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        i6.m_2 backStackEntry = (i6.m_2) entry;
        v1.n_2 composer = (v1.n_2) composerObj;
        int changedBits = ((Number) changed).intValue();

        iq.d0_2.m(backStackEntry, "it");
        // searchDestination from ScreenRoutes is passed as the explore screen's destination
        // content.
        ExploreComposables.ExploreScreen(AnalyticsScreen.Search, ScreenRoutes.searchDestination, composer, 54, 0);

        return i60.b0_2.a;
    }
}
