/*
 * Draws the parking icon in the theme's icon tint, as a composable body that takes a Composer and
 * a changed-flags integer. Unless Compose lets it skip, it loads the parking drawable, reads
 * AppColors from AppTheme.LocalAppColors, and chooses a colour filter by API level.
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

public final class ParkingIconContent implements Function2 {
    public static final ParkingIconContent INSTANCE = new ParkingIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composer2;
        // The changed flags masked with 11 give 2 only when no input changed; the body is skipped
        // only if the composer also allows skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && (composer2 = (ComposerImpl) composer).getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Painter painterResource = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_parking, composer, 0);
            ComposerImpl composer3 = (ComposerImpl) composer;
            // The group spans just the theme read and is ended before drawing, so the start and
            // end calls match.
            composer3.startReplaceableGroup(1723246840);
            CompositionLocal compositionLocal = AppTheme.LocalAppColors;
            if (compositionLocal != null) {
                AppColors appColors = (AppColors) composer3.consume(compositionLocal);
                composer3.endReplaceableGroup();
                long iconColor = appColors.getIconTint();
                // On API 29 and newer, the tint is a BlendModeColorFilter with SRC_IN, which
                // recolours the icon while keeping its outline. Older devices use
                // PorterDuffColorFilter instead.
                androidx.compose.foundation.a_2.c(painterResource, null, null, null, null, 0.0f, AndroidColorFilter_androidKt.asComposeColorFilter(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new android.graphics.BlendModeColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor), android.graphics.BlendMode.SRC_IN) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor), androidx.compose.ui.graphics.a_2.A(5))), composer, 56, 60);
            } else {
                // This icon must not compose before LocalAppColors is assigned; a null value
                // throws here.
                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
