/*
 * Composable body for one navigation destination. invoke receives a Compose Composer and an
 * Integer it ignores. Depending on kind, it calls AuthScreen, LaunchScreen, SearchScreen,
 * PoiDetailsScreen or PoiMapScreen with the stored back-stack entry. The entry and the changed
 * mask are captured once at construction and reused on every call.
 */
package app.cart.actions;

import app.screens.AuthScreenKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import launch.CoroutineLauncher;

import poi.PoiDetailsScreenKt;
import poi.PoiMapScreenKt;

import search.SearchScreenKt;

// Renders the screen of a navigation destination, selected by kind.
public final class NavDestinationContent implements kotlin.jvm.functions.Function2 {
    /**
     * Changed mask from the original call; every branch forwards it with bit 0 set.
     */
    public final int $$changed;
    public final int kind;
    /**
     * Every screen receives this entry; it is null-checked on each invoke, not at construction.
     */
    public final androidx.navigation.NavBackStackEntry $navBackStackEntry;

    /**
     * Arguments arrive as (entry, changed mask, kind), so swapping the two ints would route to the
     * wrong screen with the wrong mask.
     */
    public NavDestinationContent(androidx.navigation.NavBackStackEntry navBackStackEntry, int i, int i2) {
        this.kind = i2;
        this.$navBackStackEntry = navBackStackEntry;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 3 select AuthScreen, CoroutineLauncher.LaunchScreen, SearchScreen and
        // PoiDetailsScreen in that order; every other value, negatives included, renders
        // PoiMapScreen.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$navBackStackEntry, "$navBackStackEntry");
                // ORing 1 sets the changed-mask bit Compose uses to force this screen to
                // recompose.
                AuthScreenKt.AuthScreen(this.$navBackStackEntry, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$navBackStackEntry, "$navBackStackEntry");
                CoroutineLauncher.LaunchScreen(this.$navBackStackEntry, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$navBackStackEntry, "$navBackStackEntry");
                SearchScreenKt.SearchScreen(this.$navBackStackEntry, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$navBackStackEntry, "$navBackStackEntry");
                PoiDetailsScreenKt.PoiDetailsScreen(this.$navBackStackEntry, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$navBackStackEntry, "$navBackStackEntry");
                PoiMapScreenKt.PoiMapScreen(this.$navBackStackEntry, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
