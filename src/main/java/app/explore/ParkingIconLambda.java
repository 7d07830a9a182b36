/*
 * Draws the parking icon in the same way as the navigate icon, but with the ic_parking drawable.
 * The painter is loaded, AppColors is read from AppTheme.LocalAppColors, and getIconTint becomes a
 * color filter passed to a_2.c together with the painter.
 */
package app.explore;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.cedarfair.dorneypark.R;

import app.poidetails.AppTheme;
import colors.AppColors;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerImpl;

public final class ParkingIconLambda implements kotlin.jvm.functions.Function2 {
    public static final ParkingIconLambda Instance = new ParkingIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Composition stops here only if the changed mask masked with 11 equals 2 and the composer
        // is skipping. For example, a mask of 2 skips, while a mask of 10 gives 10 and draws.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();

                return kotlin.Unit.INSTANCE;
            }
        }
        Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_parking, composer, 0);
        ComposerImpl currentComposer = (ComposerImpl) composer;
        // Opens a replaceable group for the theme lookup; it must end before the color is used
        // below.
        currentComposer.startReplaceableGroup(1723246840);
        ProvidableCompositionLocal localAppColors = AppTheme.LocalAppColors;
        // An unset LocalAppColors throws an uninitialized-property exception here, so the theme
        // must be provided before this icon composes.
        if (localAppColors == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
            throw null;
        }
        AppColors appColors = (AppColors) currentComposer.consume(localAppColors);
        currentComposer.endReplaceableGroup();
        long iconColor = appColors.getIconTint();
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the filter by platform level. SDK 29 or higher gets BlendModeColorFilter with
        // SRC_IN; lower levels get PorterDuffColorFilter built with a_2.A(5). Both use the tint
        // converted by a_2.x.
        androidx.compose.ui.graphics.ColorFilter colorFilter = AndroidColorFilter_androidKt.asComposeColorFilter(sdkInt >= 29 ? new android.graphics.BlendModeColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor), android.graphics.BlendMode.SRC_IN) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor), androidx.compose.ui.graphics.a_2.A(5)));
        androidx.compose.foundation.a_2.c(painter, null, null, null, null, 0.0f, colorFilter, composer, 56, 60);
        return kotlin.Unit.INSTANCE;
    }
}
