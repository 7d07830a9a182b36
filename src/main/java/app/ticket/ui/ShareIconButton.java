/*
 * Composes a single tinted ic_share drawable of size 16 with an empty description. The tint comes
 * from the theme's icon tint. The class is a stateless Function2 singleton, and PreviewLambdas
 * wraps it as shareIconContent. Apart from the drawable it is the same as DeleteIconButton.
 */
package app.ticket.ui;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import app.poidetails.AppTheme;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.painter.Painter;

import theme.AppColors;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function2;

public final class ShareIconButton implements Function2 {
    public static final ShareIconButton instance = new ShareIconButton();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl skipComposer;
        // Skips recomposition when the changed flags report unchanged inputs and the composer
        // allows skipping.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (skipComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            // Loads the ic_share drawable as a Painter on every composition that is not skipped.
            Painter painter = fu.a_2.Q(R.drawable.ic_share, composer, 0);
            androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.ui.Modifier.Companion, 16);
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // Uses the same group key as the other LocalAppColors reads. The start and end calls
            // must stay paired around consume.
            composerImpl.startReplaceableGroup(1723246840);
            ProvidableCompositionLocal appColorsLocal = AppTheme.LocalAppColors;
            // LocalAppColors must be set before this composes. A null local raises
            // UninitializedPropertyAccessException.
            if (appColorsLocal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            AppColors appColors = (AppColors) composerImpl.consume(appColorsLocal);
            composerImpl.endReplaceableGroup();
            // The colour is read on each run, so a theme change recolours the drawable on its next
            // composition.
            long tint = appColors.getIconTint();
            // Tint filter: blend mode filter on API 29+, PorterDuff filter below
            androidx.compose.foundation.a_2.c(painter, "", iconModifier, null, null, 0.0F,
                    new o2.o_2(tint, 5,
                    Build.VERSION.SDK_INT >= 29 ? o2.p_2.a.a(tint, 5)
                    : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(tint),
                    androidx.compose.ui.graphics.a_2.A(5))), composer, 440, 56);
        }
        return Unit.INSTANCE;
    }
}
