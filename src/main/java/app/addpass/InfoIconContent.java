package app.addpass;

import com.cedarfair.dorneypark.R;

/**
 * Composable content for the 24 dp info icon, which has no content description.
 */
public final class InfoIconContent implements v60.n_2 {
  public static final InfoIconContent INSTANCE = new InfoIconContent();

  public InfoIconContent() {
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    v1.n_2 composer2 = (v1.n_2) composer;
    if ((((Number) changed).intValue() & 11) != 2 || !((v1.r_2) composer2).G()) {
      h2.r_2 sizeModifier = androidx.compose.foundation.layout.d_2.m(h2.o_2.b, 24);
      t2.c_2 painterResource = fu.a_2.Q(R.drawable.ic_info_dark, composer2, 0);
      androidx.compose.foundation.a_2.c(painterResource, null, sizeModifier, null, null, 0.0f, null, composer2, 440, 120);
    } else {
      ((v1.r_2) composer2).V();
    }
    return i60.b0_2.a;
  }
}
