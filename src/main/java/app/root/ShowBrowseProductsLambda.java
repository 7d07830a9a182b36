/*
 * Navigation destination content. invoke ignores its int argument, checks that the back stack
 * entry is not null, and shows ScreenRoutes.parkingPassContent through
 * ExploreComposables.ScreenWithAnalytics, tagged with AnalyticsScreen.BrowseProducts.
 */
package app.root;

import app.analytics.events.AnalyticsScreen;
import app.commerce2.ExploreComposables;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowBrowseProductsLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowBrowseProductsLambda Instance = new ShowBrowseProductsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // The entry itself is never read; a null entry throws here, so nothing is composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        ExploreComposables.ScreenWithAnalytics(AnalyticsScreen.BrowseProducts, ScreenRoutes.parkingPassContent, composer, 54, 0);
        return kotlin.Unit.INSTANCE;
    }
}
