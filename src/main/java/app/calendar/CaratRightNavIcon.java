/*
 * Draws the right carat navigation drawable, centred and tinted with the theme's icon colour, in
 * the same way as CaratLeftNavIcon with the mirrored resource. When Compose reports no changed
 * inputs and the composer is skipping, invoke returns at once. Otherwise it loads the painter and
 * reads AppColors from LocalAppColors in a keyed replaceable group. It then draws the image
 * through a colour filter chosen by Android version.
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

public final class CaratRightNavIcon implements Function2 {
    public static final CaratRightNavIcon instance = new CaratRightNavIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The bits selected by 11 equal 2 only when the caller reported that nothing changed; then
        // a skipping composer jumps past this group.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            androidx.compose.runtime.Composer skippingComposer = (androidx.compose.runtime.Composer) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier modifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c, 8);
        Painter painter = PainterResources.painterResource(R.drawable.ic_carat_right_nav, composer, 0);
        Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // The group key matches the one in CaratLeftNavIcon; start and end must enclose the
        // consume call so the composer's groups stay balanced.
        composerImpl.startReplaceableGroup(1723246840);
        CompositionLocal compositionLocal = AppTheme.LocalAppColors;
        // A null value here means LocalAppColors was read before it was assigned, which throws
        // UninitializedPropertyAccessException.
        if (compositionLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
            throw null;
        }
        AppColors appColors = (AppColors) composerImpl.consume(compositionLocal);
        composerImpl.endReplaceableGroup();
        long tint = appColors.iconTint();
        // Devices on API 29 or later use BlendModeFilter.create. Earlier ones get a
        // PorterDuffColorFilter from the same tint and mode value 5.
        androidx.compose.foundation.a_2.c(painter, null, modifier, alignment, null, 0.0f, new ColorFilterWrapper(tint, 5, Build.VERSION.SDK_INT >= 29 ? BlendModeFilter.INSTANCE.create(tint, 5) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(tint), androidx.compose.ui.graphics.a_2.A(5))), composer, 3512, 48);
        return Unit.INSTANCE;
    }
}
