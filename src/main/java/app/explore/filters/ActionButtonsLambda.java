/*
 * Re-invokes one of six single-callback composables, passing the stored callback and flags derived
 * from the stored flags, with kind choosing which composable. kinds 0 to 4 each pick one
 * composable. Any other kind, not just 5, falls through to the add-to-cart button.
 */
package app.explore.filters;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.screens.ScreensKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import poidetails.PoiDetailsKt;

import composables.MainScreensKt;

import composables.PoiFooterKt;

import sheets.DismissSheetKt;

public final class ActionButtonsLambda implements Function2 {
    public final int kind;
    public final Function0 onAction;
    public final int flags;

    /**
     * The first int is the flags and the second is the kind, the reverse of the field order. For
     * example, new ActionButtonsLambda(0, 3, cb) builds a dismiss-sheet call with flags 0.
     */
    public ActionButtonsLambda(int i, int i2, Function0 onAction) {
        this.kind = i2;
        this.onAction = onAction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is used as the composer. The second is cast and unboxed, so a null or
        // non-Integer argument still throws, but its value plays no part in the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        Function0 onAction = this.onAction;
        switch (this.kind) {
            case 0:
                // Each branch null-checks the callback before using it, so a null onAction fails
                // here with the captured parameter name rather than inside the composable.
                Intrinsics.checkNotNullParameter(onAction, "$onClose");
                // The lowest bit is set on the saved flags and the result goes through
                // updateChangedFlags. Every branch derives its flags this way, so flags 0 becomes
                // updateChangedFlags(1).
                ScreensKt.CloseScreen(onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(onAction, "$onClick");
                MainScreensKt.ShowTimesLabel(onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(onAction, "$onExploreMapClick");
                ScreensKt.ExploreMapScreen(onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(onAction, "$onDismiss");
                DismissSheetKt.DismissSheet(onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(onAction, "$onViewMapClick");
                PoiDetailsKt.ViewMapButton(onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(onAction, "$onAddToCartClick");
                PoiFooterKt.AddToCartButton(onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
