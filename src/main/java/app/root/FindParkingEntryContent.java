/*
 * Navigation entry content that opens ExploreScreen tagged AnalyticsScreen.FindParking and given
 * ScreenRoutes.findParkingDestination, the wrapper around SurveyFallbackContent; ScreenRoutes
 * wraps this class as directionsContent.
 */
package app.root;

import app.analytics.events.AnalyticsScreen;
import app.commerce2.ExploreComposables;

public final class FindParkingEntryContent implements kotlin.jvm.functions.Function3 {
    public static final FindParkingEntryContent INSTANCE = new FindParkingEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) entry;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changedBits = ((Number) changed).intValue();

        // Only a null check is made, and the entry's route and arguments are not read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "it");
        ExploreComposables.ExploreScreen(AnalyticsScreen.FindParking, ScreenRoutes.findParkingDestination, composer, 54, 0);

        return kotlin.Unit.INSTANCE;
    }
}
