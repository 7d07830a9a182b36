/*
 * Supplies the composable content for a SubcomposeAsyncImage while it is in the Loading state.
 * When invoked with the image scope, the state, a composer and changed flags, it either skips or
 * calls j6_2.a with a modifier built from the layout helpers and the theme's primary color.
 * PlaceholderHolder wraps the shared instance.
 */
package ui.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import coil.compose.SubcomposeAsyncImageScope;

import app.poidetails.AppTheme;

import coil.compose.AsyncImagePainter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import s1.j6_2;

import colors.AppColors;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function4;

public final class PlaceholderSlot implements Function4 {
    public static final PlaceholderSlot INSTANCE = new PlaceholderSlot();

    @Override
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        SubcomposeAsyncImageScope subcomposeAsyncImageScope = (SubcomposeAsyncImageScope) scopeArg;
        // The state argument is cast to Loading, so any other state type throws
        // ClassCastException.
        AsyncImagePainter.State.Loading asyncImageState = (AsyncImagePainter.State.Loading) stateArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subcomposeAsyncImageScope, "$this$SubcomposeAsyncImage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncImageState, "it");
        // Skips only when the masked flags equal 128 and the composer is skipping. Changed 128
        // while skipping goes to skipToGroupEnd, but 129 gives 129 & 641 = 129 and redraws.
        if ((intValue & 641) != 128 || !((ComposerImpl) composer).getSkipping()) {
            Modifier modifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0f), 10);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The group wraps only the composition-local read and is ended before drawing. If
            // LocalAppColors was never set, the lateinit check throws and the group stays open.
            composerImpl.startReplaceableGroup(1723246840);
            ProvidableCompositionLocal compositionLocal = AppTheme.LocalAppColors;
            if (compositionLocal != null) {
                AppColors appColors = (AppColors) composerImpl.consume(compositionLocal);
                composerImpl.endReplaceableGroup();
                j6_2.a(modifier, appColors.getPrimary(), 6, 0L, 0, composer, 390, 24);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
