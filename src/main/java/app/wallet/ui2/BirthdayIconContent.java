/*
 * Draws the calendar icon of the birthday form field, tinted with the theme's icon color. The
 * singleton is handed over as a composable body; each call may skip, and otherwise it loads the
 * drawable, reads `AppColors` from a composition local and emits an `Image` with a tint filter
 * built from that color.
 */
package app.wallet.ui2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.painter.Painter;

import app.graphics.BlendModeFilter;
import app.graphics.TintColorFilter;
import app.poidetails.AppTheme;
import app.resources.IconResources;
import app.theme.AppColors;

public final class BirthdayIconContent implements Function2 {
    /**
     * Holds no state, so one shared instance serves every composition.
     */
    public static final BirthdayIconContent INSTANCE = new BirthdayIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When this flag test passes and the composer reports it is skipping, the body jumps to
        // the group end and emits nothing new.
        if ((((Number) obj2).intValue() & 11) == 2) {
            composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Painter painter = IconResources.painterResource(R.drawable.ic_calendar, composer, 0);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The replaceable group wraps only the composition-local read, so the start and end calls
        // must stay paired around `consume`.
        composerImpl2.startReplaceableGroup(1723246840);
        CompositionLocal localAppColors = AppTheme.LocalAppColors;
        // `LocalAppColors` is a late-initialized property, so reading it before it is set throws
        // `UninitializedPropertyAccessException`; the `throw null` after that call is never
        // reached.
        if (localAppColors == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
            throw null;
        }
        AppColors appColors = (AppColors) composerImpl2.consume(localAppColors);
        composerImpl2.endReplaceableGroup();
        long j = appColors.getIconColor();
        // The filter depends on the API level: on 29 and above it comes from `BlendModeFilter`,
        // below that from a `PorterDuffColorFilter`. Both paths use the same color `j` and mode
        // value 5, and the string is the image's content description.
        ImageKt.Image(painter, "Birthday icon form field", null, null, null, 0.0f, new TintColorFilter(j, 5, Build.VERSION.SDK_INT >= 29 ? BlendModeFilter.INSTANCE.create(j, 5) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(j), androidx.compose.ui.graphics.a_2.A(5))), composer, 56, 60);
        return Unit.INSTANCE;
    }
}
