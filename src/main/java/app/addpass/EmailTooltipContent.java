/*
 * Composable content with a receiver scope that shows the localized email tooltip label. It takes
 * the text style from AppTheme.LocalTypography and passes text, modifier, color and style to
 * s1.ma_2.b; BottomButtonContent supplies it through ComposableSingletons.emailTooltipLambda.
 */
package app.addpass;

import com.cedarfair.dorneypark.R;

import kotlin.jvm.internal.Intrinsics;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;

public final class EmailTooltipContent implements kotlin.jvm.functions.Function3 {
  public static final EmailTooltipContent INSTANCE = new EmailTooltipContent();

  public EmailTooltipContent() {
  }

  @Override
  public final Object invoke(Object cardScope, Object composer, Object changed) {
    a1.b0_2 cardScope2 = (a1.b0_2) cardScope;
    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
    int intValue = ((Number) changed).intValue();
    // The receiver must be non-null; a null scope fails here before anything is composed.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardScope2, "$this$Card");
    // Here the skip test masks changed with 81 and compares the result to 16. Only then, and only
    // when the composer is skipping, does it jump to the group end.
    if ((intValue & 81) != 16 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
      androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.u(androidx.compose.ui.Modifier.Companion, 5);
      String text = AppScreens.getStringRes(R.string.wallet_passLookup_email_label_tooltip, composer2);
      androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer2;
      composerImpl.startReplaceableGroup(-1338191457);
      androidx.compose.material3.Typography typography = (androidx.compose.material3.Typography) composerImpl.consume(AppTheme.LocalTypography);
      composerImpl.endReplaceableGroup();
      s1.ma_2.b(text, modifier, o2.w_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.n, composer2, 432, 0, 65528);
    } else {
      ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
    }
    return kotlin.Unit.INSTANCE;
  }
}
