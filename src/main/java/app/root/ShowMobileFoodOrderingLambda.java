/*
 * Navigation destination content. invoke null-checks the back stack entry, ignores the int
 * argument, and composes ScreenRoutes.helpContent through ExploreComposables.ScreenWithAnalytics,
 * tagged with AnalyticsScreen.MobileFoodOrdering.
 */
package app.root;

import app.analytics.events.AnalyticsScreen;
import app.commerce2.ExploreComposables;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowMobileFoodOrderingLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowMobileFoodOrderingLambda Instance = new ShowMobileFoodOrderingLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Nothing else reads the entry, but a null one throws here and stops the screen from
        // composing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        ExploreComposables.ScreenWithAnalytics(AnalyticsScreen.MobileFoodOrdering, ScreenRoutes.helpContent, composer, 54, 0);
        return kotlin.Unit.INSTANCE;
    }
}
