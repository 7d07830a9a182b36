package app.root;

import app.ui3.ComposableUtilsKt;
import i6.m_2;
import i60.b0_2;
import app.wallet.ui.d0_2;
import v1.n_2;

public final class ShowOrderHistoryLambda implements v60.o_2 {
    public static final ShowOrderHistoryLambda Instance = new ShowOrderHistoryLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        m_2 navBackStackEntry = (m_2) obj;
        n_2 composer = (n_2) obj2;
        ((Number) obj3).intValue();
        // Null check on the entry; the contact route takes nothing from it.
        d0_2.m(navBackStackEntry, "it");
        ComposableUtilsKt.ContactUsRoute(composer, 0);
        return b0_2.a;
    }
}
