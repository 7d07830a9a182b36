/*
 * Draws the left carat navigation drawable, centred and tinted with the icon colour from the app
 * theme. Compose calls invoke with a composer and changed flags, and the call returns at once when
 * nothing changed and the composer is skipping. Otherwise it loads the painter and reads AppColors
 * from the LocalAppColors composition local inside a replaceable group. It then builds a colour
 * filter from the tint that suits the running Android version.
 */
package app.calendar;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import app.poidetails.AppTheme;

import kotlin.jvm.internal.Intrinsics;

import colorfilter.BlendModeFilter;
import colorfilter.ColorFilterWrapper;

import colors.AppColors;

import com.cedarfair.dorneypark.R;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import resources.PainterResources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class CaratLeftNavIcon implements Function2 {
    public static final CaratLeftNavIcon instance = new CaratLeftNavIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masking with 11 and finding 2 is Compose's test that the caller reported no changed
        // inputs; skipToGroupEnd then keeps the earlier output.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            androidx.compose.runtime.Composer skippingComposer = (androidx.compose.runtime.Composer) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier modifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c, 8);
        Painter painter = PainterResources.painterResource(R.drawable.ic_carat_left_nav, composer, 0);
        Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // The replaceable group with its fixed key encloses only the theme read, so the start and
        // end calls must stay paired around consume.
        composerImpl.startReplaceableGroup(1723246840);
        CompositionLocal compositionLocal = AppTheme.LocalAppColors;
        // A null LocalAppColors means the property was never assigned, so the read throws
        // UninitializedPropertyAccessException instead of returning colours.
        if (compositionLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
            throw null;
        }
        AppColors appColors = (AppColors) composerImpl.consume(compositionLocal);
        composerImpl.endReplaceableGroup();
        long tint = appColors.iconTint();
        // From API level 29 the filter comes from BlendModeFilter.create. Below that, a
        // PorterDuffColorFilter is built from the same tint and mode value 5, so both paths share
        // one tint and mode.
        androidx.compose.foundation.a_2.c(painter, null, modifier, alignment, null, 0.0f, new ColorFilterWrapper(tint, 5, Build.VERSION.SDK_INT >= 29 ? BlendModeFilter.INSTANCE.create(tint, 5) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(tint), androidx.compose.ui.graphics.a_2.A(5))), composer, 3512, 48);
        return Unit.INSTANCE;
    }
}
