/*
 * Navigation entry content that opens ExploreScreen tagged AnalyticsScreen.Search and given
 * ScreenRoutes.searchDestination, the wrapper around ErrorFallbackContent; ScreenRoutes wraps this
 * class as feedbackContent.
 */
package app.root;

import app.analytics.events.AnalyticsScreen;
import app.commerce2.ExploreComposables;

public final class SearchEntryContent implements kotlin.jvm.functions.Function3 {
    public static final SearchEntryContent INSTANCE = new SearchEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) entry;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changedBits = ((Number) changed).intValue();

        // Only a null check is made on the entry before composing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "it");
        ExploreComposables.ExploreScreen(AnalyticsScreen.Search, ScreenRoutes.searchDestination, composer, 54, 0);

        return kotlin.Unit.INSTANCE;
    }
}
