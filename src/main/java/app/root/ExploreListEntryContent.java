package app.root;

import app.analytics.events.AnalyticsScreen;
import app.commerce2.ExploreComposables;

/**
 * This is a stateless singleton that shows the explore screen tagged for explore list analytics.
 */
public final class ExploreListEntryContent implements v60.o_2 {
    public static final ExploreListEntryContent INSTANCE = new ExploreListEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        i6.m_2 backStackEntry = (i6.m_2) entry;
        v1.n_2 composer = (v1.n_2) composerObj;
        int changedBits = ((Number) changed).intValue();

        iq.d0_2.m(backStackEntry, "it");
        // exploreListDestination from ScreenRoutes is passed as the explore screen's destination
        // content.
        ExploreComposables.ExploreScreen(AnalyticsScreen.ExploreList, ScreenRoutes.exploreListDestination, composer, 54, 0);

        return i60.b0_2.a;
    }
}
