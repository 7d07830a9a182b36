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

public final class ParkingIconLambda implements v60.n_2 {
    public static final ParkingIconLambda Instance = new ParkingIconLambda();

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
        c_2 painter = a_2.Q(R.drawable.ic_parking, composer, 0);
        r_2 currentComposer = (r_2) composer;
        // Group start keyed 1723246840, closed by s(false) below; keep them paired around the
        // color read.
        currentComposer.b0(1723246840);
        q0_2 localAppColors = AppTheme.LocalAppColors;
        // A null LocalAppColors is reported and thrown rather than read.
        if (localAppColors == null) {
            d0_2.z("LocalAppColors");
            throw null;
        }
        AppColors appColors = (AppColors) currentComposer.l(localAppColors);
        currentComposer.s(false);
        long iconColor = appColors.getIconColor();
        int sdkInt = Build.VERSION.SDK_INT;
        // Blend mode 5 with the theme icon color; API 29 and up use the platform helper, older
        // versions a PorterDuffColorFilter.
        o2.o_2 colorFilter = new o2.o_2(iconColor, 5, sdkInt >= 29 ? o2.p_2.a.a(iconColor, 5) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor), androidx.compose.ui.graphics.a_2.A(5)));
        androidx.compose.foundation.a_2.c(painter, null, null, null, null, 0.0f, colorFilter, composer, 56, 60);
        return b0_2.a;
    }
}
