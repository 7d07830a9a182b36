/*
 * Composable content that loads the ic_info_dark drawable and passes it to
 * androidx.compose.foundation.a_2.c with no description text and a modifier built by
 * androidx.compose.foundation.layout.d_2.m with 24.
 */
package app.addpass;

import com.cedarfair.dorneypark.R;

public final class InfoIconContent implements kotlin.jvm.functions.Function2 {
  public static final InfoIconContent INSTANCE = new InfoIconContent();

  public InfoIconContent() {
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
    // The icon is emitted again unless changed masked with 11 equals 2 and the composer is
    // skipping; in that case it jumps to the group end.
    if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
      androidx.compose.ui.Modifier sizeModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.ui.Modifier.Companion, 24);
      t2.c_2 painterResource = fu.a_2.Q(R.drawable.ic_info_dark, composer2, 0);
      androidx.compose.foundation.a_2.c(painterResource, null, sizeModifier, null, null, 0.0f, null, composer2, 440, 120);
    } else {
      ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
    }
    return kotlin.Unit.INSTANCE;
  }
}
