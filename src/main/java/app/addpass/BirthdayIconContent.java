package app.addpass;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import colors.AppColors;

import com.cedarfair.dorneypark.R;

import app.poidetails.AppTheme;

/**
 * Composable content for the calendar icon of the birthday form field.
 */
public final class BirthdayIconContent implements v60.n_2 {
  public static final BirthdayIconContent INSTANCE = new BirthdayIconContent();

  public BirthdayIconContent() {
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    v1.n_2 composer2 = (v1.n_2) composer;
    // The low bits of changed equal 2 only when the inputs are unchanged, and then drawing is
    // skipped if the composer allows it.
    if ((((Number) changed).intValue() & 11) != 2 || !((v1.r_2) composer2).G()) {
      t2.c_2 painterResource = fu.a_2.Q(R.drawable.ic_calendar, composer2, 0);
      v1.r_2 composerImpl = (v1.r_2) composer2;
      composerImpl.b0(1723246840);
      AppColors appColors = (AppColors) composerImpl.l(AppTheme.LocalAppColors);
      composerImpl.s(false);
      long iconColor = appColors.getIconColor();
      // The tint filter is built through the platform blend API from SDK 29 and through
      // PorterDuffColorFilter below that.
      androidx.compose.foundation.a_2.c(painterResource, "Birthday icon form field", null, null, null, 0.0f, new o2.o_2(iconColor, 5, Build.VERSION.SDK_INT >= 29 ? o2.p_2.a.a(iconColor, 5) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor), androidx.compose.ui.graphics.a_2.A(5))), composer2, 56, 60);
    } else {
      ((v1.r_2) composer2).V();
    }
    return i60.b0_2.a;
  }
}
