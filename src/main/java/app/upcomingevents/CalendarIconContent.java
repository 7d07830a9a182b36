/*
 * Draws the calendar drawable as a composable icon, tinted with the icon color of the current
 * theme. invoke gets the composer and an int of change flags, and either skips the whole group or
 * redraws it. To redraw, it loads the painter, reads AppColors from the composition local inside a
 * group it opens and closes itself, then passes the painter and a tint filter built from that
 * color to androidx.compose.foundation.a_2.c. It returns UnitValue.INSTANCE on both paths.
 */
package app.upcomingevents;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import colorfilter.TintFilter;
import colorfilter.TintFilterFactory;

import colors.AppColors;

import com.cedarfair.dorneypark.R;

import composition.UiComposer;
import composition.UiComposerImpl;

import core.UnitValue;

import kotlin.jvm.functions.Function2;

import painting.ImagePainter;

import resources.PainterResources;

import theme.AppColorLocals;

public final class CalendarIconContent implements Function2 {

    public static final CalendarIconContent INSTANCE = new CalendarIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        UiComposerImpl skippingComposer;
        // Nothing changed and the composer may skip this group.
        if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (UiComposerImpl) composer).isSkipping()) {
            // Example: flags 2 and flags 6 both give 2 after masking with 11, so the group is
            // skipped if the composer is also skipping; flags 3 gives 3 and always redraws.
            skippingComposer.skipGroup();
        } else {
            ImagePainter painter = PainterResources.load(R.drawable.ic_calendar, composer, 0);
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            // The consume sits between this start call and the matching end call, so the two must
            // stay paired.
            composerImpl.startGroup(1723246840);
            AppColors appColors = (AppColors) composerImpl.consume(AppColorLocals.localAppColors);
            composerImpl.endReplaceableGroup();
            long color = appColors.iconColor();
            // From API 29 the platform filter comes from TintFilterFactory; older devices get a
            // PorterDuffColorFilter from the color and mode 5, converted through a_2.x and a_2.A.
            androidx.compose.foundation.a_2.c(painter, null, null, null, null, 0.0f, new TintFilter(color, 5, Build.VERSION.SDK_INT >= 29 ? TintFilterFactory.INSTANCE.create(color, 5) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(color), androidx.compose.ui.graphics.a_2.A(5))), composer, 56, 60);
        }
        return UnitValue.INSTANCE;
    }
}
