/*
 * Wraps one of two navigation-bar composables in a two-argument lambda that the composer can call
 * again to recompose it. The class id chooses BottomBarContent or NavTopBar. Both receive the
 * captured nav controller and the stored change flags with bit 1 set, passed through
 * updateChangedFlags.
 */
package bottomnav;

import composables.MainScreensKt;

import app.screens.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class NavHostComposable implements Function2 {
    // 0 renders the bottom bar, any other value the top bar.
    public final int $r8$classId;
    public final NavHostController $navController;
    public final int $$changed;

    /**
     * Parameters differ from field order: the second argument is the change flags and the third is
     * the class id.
     */
    public NavHostComposable(NavHostController navHostController, int i, int i2) {
        this.$r8$classId = i2;
        this.$navController = navHostController;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.$r8$classId;
        int i2 = this.$$changed;
        NavHostController navHostController = this.$navController;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // A null captured controller fails here with a null-parameter exception before the
                // bar is composed.
                Intrinsics.checkNotNullParameter(navHostController, "$navController");
                // Example: stored flags 6 become 7 after the or with 1, and that value goes
                // through updateChangedFlags.
                MainScreensKt.BottomBarContent(navHostController, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(navHostController, "$navController");
                AppHelpers.NavTopBar(navHostController, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
