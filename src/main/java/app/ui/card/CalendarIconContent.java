/*
 * Composable body that shows the calendar drawable tinted with the theme's icon tint.
 * CalendarIconHolder wraps its single instance in a composable lambda, and Compose calls invoke
 * with the current composer and a changed-flags int. If nothing changed and the composer may skip,
 * the whole group is skipped. Otherwise the painter is loaded, the colours are read from the
 * LocalAppColors composition local, and the painter goes to a_2.c with a colour filter built from
 * the tint.
 */
package app.ui.card;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;

import app.poidetails.AppTheme;

import colors.AppColors;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class CalendarIconContent implements Function2 {
    public static final CalendarIconContent instance = new CalendarIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ComposerImpl skippingComposer;
        // A masked value of 2 together with a skipping composer means the previous output can be
        // reused, so the body is not run again.
        if ((((Number) changedArg).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_calendar, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // This replaceable group brackets only the composition-local read, and it is closed
            // straight after consume so the group stays balanced.
            composerImpl.startReplaceableGroup(1723246840);
            ProvidableCompositionLocal localAppColors = AppTheme.LocalAppColors;
            // LocalAppColors is a lateinit-style field, so reading it before it is set throws an
            // uninitialized-property exception and nothing is drawn.
            if (localAppColors != null) {
                AppColors appColors = (AppColors) composerImpl.consume(localAppColors);
                composerImpl.endReplaceableGroup();
                long tint = appColors.getIconTint();
                // On API 29 (Q) and later a BlendModeColorFilter with SRC_IN is used. Earlier
                // releases get a PorterDuffColorFilter with the mode from a_2.A(5).
                androidx.compose.foundation.a_2.c(painter, null, null, null, null, 0.0f, AndroidColorFilter_androidKt.asComposeColorFilter(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new android.graphics.BlendModeColorFilter(androidx.compose.ui.graphics.a_2.x(tint), android.graphics.BlendMode.SRC_IN) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(tint), androidx.compose.ui.graphics.a_2.A(5))), composer, 56, 60);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
