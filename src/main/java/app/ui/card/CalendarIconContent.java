package app.ui.card;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.cedarfair.dorneypark.R;

import i60.b0_2;

import app.wallet.ui.d0_2;

import o2.o_2;
import o2.p_2;

import app.poidetails.AppTheme;

import theme.AppColors;

import v1.q0_2;
import v1.r_2;

import v60.n_2;

/**
 * Calendar icon drawn tinted with the theme's icon tint.
 */
public final class CalendarIconContent implements n_2 {
    public static final CalendarIconContent instance = new CalendarIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v1.n_2 composer = (v1.n_2) composerArg;
        r_2 skippingComposer;
        if ((((Number) changedArg).intValue() & 11) == 2 && (skippingComposer = (r_2) composer).G()) {
            skippingComposer.V();
        } else {
            t2.c_2 painter = fu.a_2.Q(R.drawable.ic_calendar, composer, 0);
            r_2 composerImpl = (r_2) composer;
            // Group opened before reading the composition local; the call below closes it, so the
            // start and end must stay paired.
            composerImpl.b0(1723246840);
            q0_2 localAppColors = AppTheme.LocalAppColors;
            // A null local means the theme is not set up, and this path throws.
            if (localAppColors != null) {
                AppColors appColors = (AppColors) composerImpl.l(localAppColors);
                composerImpl.s(false);
                long tint = appColors.getIconTint();
                // On API 29 and above the color filter is built with a blend mode; below that a
                // PorterDuff filter is used, with the same tint and mode 5.
                androidx.compose.foundation.a_2.c(painter, null, null, null, null, 0.0f, new o_2(tint, 5, Build.VERSION.SDK_INT >= 29 ? p_2.a.a(tint, 5) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(tint), androidx.compose.ui.graphics.a_2.A(5))), composer, 56, 60);
            } else {
                d0_2.z("LocalAppColors");
                throw null;
            }
        }
        return b0_2.a;
    }
}
