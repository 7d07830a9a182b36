package app.root;

import app.components.SettingsScreensKt;
import i6.m_2;
import i60.b0_2;
import app.wallet.ui.d0_2;
import v1.n_2;

public final class ShowWalletLambda implements v60.o_2 {
    public static final ShowWalletLambda Instance = new ShowWalletLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        m_2 navBackStackEntry = (m_2) obj;
        n_2 composer = (n_2) obj2;
        ((Number) obj3).intValue();
        // Null check on the entry before the wallet screen is shown.
        d0_2.m(navBackStackEntry, "it");
        SettingsScreensKt.WalletScreen(composer, 0);
        return b0_2.a;
    }
}
