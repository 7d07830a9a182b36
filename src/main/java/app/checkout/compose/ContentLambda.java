/*
 * Stores every argument of one aa.b_2.b call, ten values plus two flag words, and makes that call
 * again with the supplied composer each time invoke runs, so the content can be produced later
 * from the saved state. invoke always returns Unit.
 */
package app.checkout.compose;

import androidx.compose.ui.Modifier;
import h2.d_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   public final Modifier $style;
   public final Integer $iconRes;
   public final String $text;
   public final boolean $enabled;
   public final Function1 $onClick;
   public final long $minWidth;
   public final long $maxWidth;
   public final d_2 $colors;
   public final String $hint;
   public final String $label;
   public final int $$changed;
   public final int $$changed1;

   public ContentLambda(Modifier style, Integer iconRes, String text, boolean enabled, Function1 onClick, long minWidth, long maxWidth, d_2 colors, String hint, String label, int changed, int changed1) {
      this.$style = style;
      this.$iconRes = iconRes;
      this.$text = text;
      this.$enabled = enabled;
      this.$onClick = onClick;
      this.$minWidth = minWidth;
      this.$maxWidth = maxWidth;
      this.$colors = colors;
      this.$hint = hint;
      this.$label = label;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Modifier style = this.$style;
      Integer iconRes = this.$iconRes;
      String text = this.$text;
      boolean enabled = this.$enabled;
      Function1 onClick = this.$onClick;
      long minWidth = this.$minWidth;
      long maxWidth = this.$maxWidth;
      d_2 colors = this.$colors;
      String hint = this.$hint;
      String label = this.$label;
      int changed1 = this.$$changed1;
      Composer current = (Composer)composer;
      ((Integer)changed).intValue();
      // Only the first flag word is adjusted: $$changed is ORed with 1 and passed through
      // updateChangedFlags, so 4 becomes 5 before that call, while $$changed1 is forwarded as is.
      aa.b_2.b(style, iconRes, text, enabled, onClick, minWidth, maxWidth, colors, hint, label, current, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), changed1);
      return Unit.INSTANCE;
   }
}
