/*
 * Draws the navigate icon tinted with the theme's icon colour, as a composable body called with a
 * Composer and a changed-flags integer. When Compose reports that nothing changed, it skips.
 * Otherwise it loads the drawable, reads AppColors through AppTheme.LocalAppColors, and builds a
 * colour filter that suits the device's API level.
 */
package searchmap;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;

import com.cedarfair.dorneypark.R;

import app.poidetails.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import colors.AppColors;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

public final class NavigateIconContent implements Function2 {
    public static final NavigateIconContent INSTANCE = new NavigateIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composer2;
        // The changed flags masked with 11 equal 2 only when no input changed; together with
        // getSkipping, this lets the whole body be skipped.
        if ((((Number) obj2).intValue() & 11) == 2 && (composer2 = (ComposerImpl) composer).getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Painter painterResource = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_navigate, composer, 0);
            ComposerImpl composer3 = (ComposerImpl) composer;
            // The group wraps only the read of the theme colours and is closed again before any
            // drawing, which keeps the start and end calls balanced.
            composer3.startReplaceableGroup(1723246840);
            CompositionLocal compositionLocal = AppTheme.LocalAppColors;
            if (compositionLocal != null) {
                AppColors appColors = (AppColors) composer3.consume(compositionLocal);
                composer3.endReplaceableGroup();
                long iconColor = appColors.getIconTint();
                // From API 29 the tint uses BlendModeColorFilter with SRC_IN, which keeps the
                // icon's shape and paints it in the tint colour. Older versions fall back to
                // PorterDuffColorFilter.
                androidx.compose.foundation.a_2.c(painterResource, null, null, null, null, 0.0f, AndroidColorFilter_androidKt.asComposeColorFilter(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new android.graphics.BlendModeColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor), android.graphics.BlendMode.SRC_IN) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor), androidx.compose.ui.graphics.a_2.A(5))), composer, 56, 60);
            } else {
                // LocalAppColors must be set before this icon composes; while it is null, the body
                // throws instead of drawing.
                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
