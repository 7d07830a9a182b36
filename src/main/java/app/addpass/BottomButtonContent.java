/*
 * Composable content that builds an elevation and colors from s1.k5_2 and a rounded corner shape
 * of radius 4. It passes them, with ComposableSingletons.emailTooltipLambda as inner content, to
 * ul.a_2.d.
 */
package app.addpass;

public final class BottomButtonContent implements kotlin.jvm.functions.Function2 {
  public static final BottomButtonContent INSTANCE = new BottomButtonContent();

  public BottomButtonContent() {
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
    // Jumps to the group end only when changed masked with 11 is 2 and the composer is skipping.
    if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
      s1.y_2 elevation = s1.k5_2.f(0, composer2, 62);
      ul.a_2.d(null, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(4), s1.k5_2.i(o2.w_2.b, composer2, 6, 14), elevation, null, ComposableSingletons.emailTooltipLambda, composer2, 196608, 17);
    } else {
      ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
    }
    return kotlin.Unit.INSTANCE;
  }
}
