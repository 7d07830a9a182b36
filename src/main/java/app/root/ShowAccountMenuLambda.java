/*
 * Shared content for a navigation destination. invoke takes a NavBackStackEntry, a Composer and an
 * int it reads but ignores, then composes ScreenRoutes.scheduleContent through
 * ExploreComposables.ScreenWithAnalytics, tagged with AnalyticsScreen.AccountMenu.
 */
package app.root;

import app.analytics.events.AnalyticsScreen;
import app.commerce2.ExploreComposables;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowAccountMenuLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowAccountMenuLambda Instance = new ShowAccountMenuLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // A null back stack entry throws here, before any screen is composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        ExploreComposables.ScreenWithAnalytics(AnalyticsScreen.AccountMenu, ScreenRoutes.scheduleContent, composer, 54, 0);
        return kotlin.Unit.INSTANCE;
    }
}
