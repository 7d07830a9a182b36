/*
 * Composable body for the birthday form field's icon, held as a stateless singleton Function2 that
 * takes a Composer and a changed-flags int. It either skips or reads AppColors from the theme's
 * LocalAppColors composition local. It then passes the calendar drawable, the description
 * "Birthday icon form field" and a colour filter built from the theme's icon colour to a
 * foundation call. IconComposables wraps the singleton in a ComposableLambdaImpl.
 */
package app.calsario;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.poidetails.AppTheme;

import app.theme.AppColors;

import t2.c_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class BirthdayIconLambda implements Function2 {
    /**
     * The lambda captures no state, so one shared object serves every composition.
     */
    public static final BirthdayIconLambda instance = new BirthdayIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skip drawing when the composer reports nothing changed
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Both tests must pass to skip; a matching flag while the composer is not skipping
            // still falls through to drawing.
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        c_2 painter = fu.a_2.Q(R.drawable.ic_calendar, composer, 0);
        ComposerImpl groupComposer = (ComposerImpl) composer;
        // The theme read gets its own replaceable group, which is ended right after consume.
        groupComposer.startReplaceableGroup(1723246840);
        ProvidableCompositionLocal compositionLocal = AppTheme.LocalAppColors;
        // A null LocalAppColors means the theme property was never assigned, and control drops to
        // the throw below.
        if (compositionLocal != null) {
            AppColors appColors = (AppColors) groupComposer.consume(compositionLocal);
            groupComposer.endReplaceableGroup();
            long iconColor = appColors.getIconColor();
            // Tint with the icon colour; below API 29 a PorterDuff filter is used instead
            androidx.compose.foundation.a_2.c(painter, "Birthday icon form field", null, null, null, 0.0f,
                    new o2.o_2(iconColor, 5,
                    Build.VERSION.SDK_INT >= 29 ? o2.p_2.a.a(iconColor, 5)
                    : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor),
                    androidx.compose.ui.graphics.a_2.A(5))), composer, 56, 60);
            return kotlin.Unit.INSTANCE;
        }
        // Kotlin's intrinsic throws UninitializedPropertyAccessException naming LocalAppColors, so
        // the throw null after it never runs; it only ends the path for Java's flow rules.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
        throw null;
    }
}
