/*
 * Compose content that draws the calendar drawable as the birthday field icon, tinted with the
 * theme's primary color. The color comes from the LocalAppColors composition local, which is read
 * inside its own replaceable group. It is then turned into a color filter, built by the platform
 * helper on API 29 and later and as a PorterDuffColorFilter on older releases.
 */
package app.lookup;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.graphics.GraphicsConversions;

import com.cedarfair.dorneypark.R;

import kotlin.jvm.functions.Function2;

import graphics.BlendModeColorFilter;
import graphics.BlendModeColorFilterHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

import app.poidetails.AppTheme;

import res.OfflineMetadataStore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.ProvidableLocal;

import theme.AppColors;

public final class BirthdayIconComposable implements Function2 {
    public static final BirthdayIconComposable INSTANCE = new BirthdayIconComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        // Draws unless the flag test marks the call as unchanged and the composer is skipping; in
        // that case skipToGroupEnd keeps the previous output.
        if ((flags & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Painter painter = OfflineMetadataStore.painterResource(R.drawable.ic_calendar, composer, 0);
            ComposerImpl baseComposer = (ComposerImpl) composer;
            baseComposer.startReplaceableGroup(1723246840);
            ProvidableLocal localAppColors = AppTheme.LocalAppColors;
            // LocalAppColors must be initialized before first composition; otherwise this throws
            // instead of drawing.
            if (localAppColors == null) {
                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            AppColors appColors = (AppColors) baseComposer.consume(localAppColors);
            // Must pair with startReplaceableGroup above before anything else is emitted.
            baseComposer.endReplaceableGroup();
            long primary = appColors.getPrimary();
            ImageKt.Image(painter, "Birthday icon form field", null, null, null, 0.0f,
                    new BlendModeColorFilter(primary, 5,
                            Build.VERSION.SDK_INT >= 29 ? BlendModeColorFilterHelper.INSTANCE.BlendModeColorFilter(primary, 5)
                                    : new PorterDuffColorFilter(GraphicsConversions.toArgb(primary),
                                            GraphicsConversions.toPorterDuffMode(5))),
                    composer, 56, 60);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
