package app.root;

import app.ui.compose2.AppComposables;
import i6.m_2;
import i60.b0_2;
import app.wallet.ui.d0_2;
import v1.n_2;

public final class ShowOffersLambda implements v60.o_2 {
    public static final ShowOffersLambda Instance = new ShowOffersLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        m_2 navBackStackEntry = (m_2) obj;
        n_2 composer = (n_2) obj2;
        ((Number) obj3).intValue();
        // Null check on the entry; the event details screen receives nothing from navigation.
        d0_2.m(navBackStackEntry, "it");
        AppComposables.EventDetailsScreen(composer, 0);
        return b0_2.a;
    }
}
