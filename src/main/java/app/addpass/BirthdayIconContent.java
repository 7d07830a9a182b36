/*
 * Composable content for the birthday field's icon: it loads the ic_calendar drawable and reads
 * the icon color from AppTheme.LocalAppColors, then hands both, with a fixed label and a color
 * filter, to androidx.compose.foundation.a_2.c.
 */
package app.addpass;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import colors.AppColors;

import com.cedarfair.dorneypark.R;

import app.poidetails.AppTheme;

public final class BirthdayIconContent implements kotlin.jvm.functions.Function2 {
  public static final BirthdayIconContent INSTANCE = new BirthdayIconContent();

  public BirthdayIconContent() {
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
    // The body is skipped through skipToGroupEnd only when changed masked with 11 equals 2 and the
    // composer reports it is skipping; otherwise the icon is emitted again.
    if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
      t2.c_2 painterResource = fu.a_2.Q(R.drawable.ic_calendar, composer2, 0);
      androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer2;
      composerImpl.startReplaceableGroup(1723246840);
      AppColors appColors = (AppColors) composerImpl.consume(AppTheme.LocalAppColors);
      composerImpl.endReplaceableGroup();
      long iconColor = appColors.getIconColor();
      // On SDK 29 and up the filter comes from o2.p_2. Below that, a framework
      // PorterDuffColorFilter is built from the same icon color and mode argument 5.
      androidx.compose.foundation.a_2.c(painterResource, "Birthday icon form field", null, null, null, 0.0f, new o2.o_2(iconColor, 5, Build.VERSION.SDK_INT >= 29 ? o2.p_2.a.a(iconColor, 5) : new PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(iconColor), androidx.compose.ui.graphics.a_2.A(5))), composer2, 56, 60);
    } else {
      ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
    }
    return kotlin.Unit.INSTANCE;
  }
}
