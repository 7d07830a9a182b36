package app.root;

import app.analytics.events.AnalyticsScreen;
import app.commerce2.ExploreComposables;
import i6.m_2;
import i60.b0_2;
import app.wallet.ui.d0_2;
import v1.n_2;

public final class ShowAccountMenuLambda implements v60.o_2 {
    public static final ShowAccountMenuLambda Instance = new ShowAccountMenuLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        m_2 navBackStackEntry = (m_2) obj;
        n_2 composer = (n_2) obj2;
        ((Number) obj3).intValue();
        d0_2.m(navBackStackEntry, "it");
        // Pairs the AccountMenu analytics screen with the schedule content route.
        ExploreComposables.ScreenWithAnalytics(AnalyticsScreen.AccountMenu, ScreenRoutes.scheduleContent, composer, 54, 0);
        return b0_2.a;
    }
}
