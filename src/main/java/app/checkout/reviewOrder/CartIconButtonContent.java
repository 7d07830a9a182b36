/*
 * Composable body that draws the ic_plus_add_new_cart drawable tinted with the theme's cart icon
 * color. It is a stateless singleton called with a Composer and change flags. The color is read
 * from the AppTheme.LocalAppColors composition local inside its own replaceable group. The tint
 * filter is then chosen by API level, and the painter, modifier and filter are passed to
 * androidx.compose.foundation.a_2.c.
 */
package app.checkout.reviewOrder;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.cedarfair.dorneypark.R;

import fu.PainterResources;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import o2.BlendModeFilter;
import o2.ColorFilterWrapper;

import app.poidetails.AppTheme;

import rk.AppColors;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function2;

public final class CartIconButtonContent implements Function2 {
    public static final CartIconButtonContent INSTANCE = new CartIconButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless the change flags report nothing changed and the composer is skipping; in
        // that case skipToGroupEnd keeps the previous output.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.y(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 8, 0.0f, 11), 16);
            Painter painter = PainterResources.painterResource(R.drawable.ic_plus_add_new_cart, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The theme lookup gets its own replaceable group, which is closed before drawing so
            // the start and end calls stay paired.
            composerImpl.startReplaceableGroup(1723246840);
            CompositionLocal compositionLocal = AppTheme.LocalAppColors;
            // A null local means LocalAppColors was never assigned. The else branch throws
            // UninitializedPropertyAccessException naming it, so the theme must be set up before
            // this composes.
            if (compositionLocal != null) {
                AppColors appColors = (AppColors) composerImpl.consume(compositionLocal);
                composerImpl.endReplaceableGroup();
                long cartColor = appColors.getCartIconColor();
                // Blend mode 5 tints the icon; API 29+ supports blend-mode filters natively
                androidx.compose.foundation.a_2.c(painter, null, modifier, null, null, 0.0f,
                        new ColorFilterWrapper(cartColor, 5,
                                Build.VERSION.SDK_INT >= 29 ? BlendModeFilter.INSTANCE.create(cartColor, 5)
                                        : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(cartColor),
                                        androidx.compose.ui.graphics.a_2.A(5))),
                        composer, 440, 56);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
