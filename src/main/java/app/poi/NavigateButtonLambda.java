/*
 * Draws three items in sequence: a 24-sized ic_navigate icon, an 8-unit horizontal spacer and the
 * navigate label. The label's style starts from the theme typography's bodyStyle with a 16 sp
 * size, and its colour is the theme AppColors textColor. Both theme values are read from
 * composition locals, each inside its own fixed-key group. The whole run is skipped when the
 * changed flags and the composer allow it.
 */
package app.poi;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AppScreensKt;

import theme.AppScreens;
import app.poidetails.AppTheme;

import colors.AppColors;

import androidx.compose.ui.text.TextStyle;

import material.Typography;
import material.TextComposable;

import androidx.compose.runtime.CompositionLocal;
import runtime.TypographyLocal;

public final class NavigateButtonLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Stateless singleton; NavigateButtonLambdaHolder wraps this instance.
     */
    public static final NavigateButtonLambda INSTANCE = new NavigateButtonLambda();

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        // Only a masked value of 2 (for example changed 2 or 6) lets shouldSkip() end the run
        // early.
        if ((((Number) changed).intValue() & 0xb) == 2) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.shouldSkip()) {
                composer2.skipToGroup();
                return Unit.INSTANCE;
            }
        }

        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.ui.Modifier.Companion, 24);
        androidx.compose.ui.graphics.painter.Painter painter = images.ImageResources.painterFor(R.drawable.ic_navigate, composer, 0);
        androidx.compose.foundation.a_2.c(painter, null, modifier, null, null, 0.0f, null, composer, 440, 120);

        AppScreensKt.horizontalSpacer(8, composer, 6, 0);

        String label = AppScreens.getStringRes(R.string.poi_preview_navigate, composer);
        androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
        // The typography read sits in a fixed-key group, so the slot layout matches on every run.
        composer3.startGroup(-1338191457);
        TypographyLocal typographyLocal = AppTheme.typographyLocal;
        // AppTheme.typographyLocal must be set before this runs. If it is null, Kotlin's
        // UninitializedPropertyAccessException is thrown naming LocalTypography.
        if (typographyLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
            throw null;
        }
        Typography typography = (Typography) composer3.consume(typographyLocal);
        composer3.endReplaceableGroup();
        TextStyle bodyStyle = typography.bodyStyle;

        // Only bodyStyle and the 16 sp size are supplied explicitly for the label style.
        TextStyle textStyle = TextStyle.create(0, 16777213, 0L, textutils.TextResources.toSp(16), 0L, bodyStyle, null, null);
        composer3.startGroup(1723246840);
        CompositionLocal appColors = AppTheme.appColorsLocal;
        // Same guard for the colours local: a null appColorsLocal throws with the name
        // LocalAppColors before consume is reached.
        if (appColors == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
            throw null;
        }
        AppColors appColorsValue = (AppColors) composer3.consume(appColors);
        composer3.endReplaceableGroup();
        // Renders the label string with the style built above and the theme's textColor().
        TextComposable.text(label, null, appColorsValue.textColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);

        return Unit.INSTANCE;
    }
}
