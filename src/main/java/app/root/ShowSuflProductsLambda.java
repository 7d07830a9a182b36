/*
 * Navigation destination content. invoke null-checks the back stack entry, ignores its int
 * argument, and composes ScreenRoutes.suflProductsContent through
 * ExploreComposables.ScreenWithAnalytics, tagged with AnalyticsScreen.SuflProductsList.
 */
package app.root;

import app.analytics.events.AnalyticsScreen;
import app.commerce2.ExploreComposables;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowSuflProductsLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowSuflProductsLambda Instance = new ShowSuflProductsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // A null back stack entry throws here, before any analytics screen is composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        ExploreComposables.ScreenWithAnalytics(AnalyticsScreen.SuflProductsList, ScreenRoutes.suflProductsContent, composer, 54, 0);
        return kotlin.Unit.INSTANCE;
    }
}
