package app.cart.actions;

import app.screens.AuthScreenKt;

import i60.b0_2;

import app.wallet.ui.d0_2;

import launch.CoroutineLauncher;

import poi.PoiDetailsScreenKt;
import poi.PoiMapScreenKt;

import search.SearchScreenKt;

// Renders the screen of a navigation destination, selected by kind.
public final class NavDestinationContent implements v60.n_2 {
    public final int $$changed;
    /**
     * Kind picks the screen: 0 auth, 1 launch, 2 search, 3 POI details, and any other value the
     * POI map.
     */
    public final int kind;
    public final i6.m_2 $navBackStackEntry;

    public NavDestinationContent(i6.m_2 navBackStackEntry, int i, int i2) {
        this.kind = i2;
        this.$navBackStackEntry = navBackStackEntry;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v1.n_2 composer = (v1.n_2) obj;
                ((Integer) obj2).intValue();
                d0_2.m(this.$navBackStackEntry, "$navBackStackEntry");
                // Each branch ORs 1 into the changed mask before forwarding, like every composable
                // wrapper here.
                AuthScreenKt.AuthScreen(this.$navBackStackEntry, composer, v1.s_2.r(this.$$changed | 1));
                return b0_2.a;
            case 1:
                v1.n_2 composer2 = (v1.n_2) obj;
                ((Integer) obj2).intValue();
                d0_2.m(this.$navBackStackEntry, "$navBackStackEntry");
                CoroutineLauncher.LaunchScreen(this.$navBackStackEntry, composer2, v1.s_2.r(this.$$changed | 1));
                return b0_2.a;
            case 2:
                v1.n_2 composer3 = (v1.n_2) obj;
                ((Integer) obj2).intValue();
                d0_2.m(this.$navBackStackEntry, "$navBackStackEntry");
                SearchScreenKt.SearchScreen(this.$navBackStackEntry, composer3, v1.s_2.r(this.$$changed | 1));
                return b0_2.a;
            case 3:
                v1.n_2 composer4 = (v1.n_2) obj;
                ((Integer) obj2).intValue();
                d0_2.m(this.$navBackStackEntry, "$navBackStackEntry");
                PoiDetailsScreenKt.PoiDetailsScreen(this.$navBackStackEntry, composer4, v1.s_2.r(this.$$changed | 1));
                return b0_2.a;
            // Any kind other than 0 to 3 renders the POI map rather than failing.
            default:
                v1.n_2 composer5 = (v1.n_2) obj;
                ((Integer) obj2).intValue();
                d0_2.m(this.$navBackStackEntry, "$navBackStackEntry");
                PoiMapScreenKt.PoiMapScreen(this.$navBackStackEntry, composer5, v1.s_2.r(this.$$changed | 1));
                return b0_2.a;
        }
    }
}
