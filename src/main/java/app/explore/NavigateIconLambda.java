package app.explore;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.cedarfair.dorneypark.R;

import app.poidetails.AppTheme;
import app.theme.AppColors;
import fu.a_2;
import i60.b0_2;
import app.wallet.ui.d0_2;
import t2.c_2;
import v1.n_2;
import v1.q0_2;
import v1.r_2;

public final class NavigateIconLambda implements v60.n_2 {
    public static final NavigateIconLambda Instance = new NavigateIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            r_2 composer2 = (r_2) composer;
            if (composer2.G()) {
                composer2.V();

                return b0_2.a;
            }
        }
        c_2 painter = a_2.Q(R.drawable.ic_navigate, composer, 0);
        r_2 currentComposer = (r_2) composer;
        // Starts a replaceable group keyed 1723246840; the matching end is the s(false) call after
        // the colors are read, and the two must stay paired.
        currentComposer.b0(1723246840);
        q0_2 localAppColors = AppTheme.LocalAppColors;
        // A null composition local is reported by name and then thrown, never read.
        if (localAppColors == null) {
            d0_2.z("LocalAppColors");
            throw null;
        }
        AppColors appColors = (AppColors) currentComposer.l(localAppColors);
        currentComposer.s(false);
        long iconColor = appColors.getIconColor();
        int sdkInt = Build.VERSION.SDK_INT;
        // Tints with blend mode 5 on the icon color; API 29 and newer build the filter through the
        // platform blend mode helper, older versions fall back to a PorterDuffColorFilter.
        o2.o_2 colorFilter = new o2.o_2(iconColor, 5, sdkInt >= 29 ? o2.p_2.a.a(iconColor, 5) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor), androidx.compose.ui.graphics.a_2.A(5)));
        androidx.compose.foundation.a_2.c(painter, null, null, null, null, 0.0f, colorFilter, composer, 56, 60);
        return b0_2.a;
    }
}
