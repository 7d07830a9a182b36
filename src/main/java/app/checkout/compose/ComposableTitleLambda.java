/*
 * Holds the arguments of one composable call: the modifier, title, selected and today values,
 * range, apply callback and two flag words. Each invoke forwards them with the supplied composer
 * to c_2.a and returns Unit.
 */
package app.checkout.compose;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y3.i_2;

public final class ComposableTitleLambda implements Function2 {
   public final Modifier $modifier;
   public final String $title;
   public final long $selected;
   public final long $today;
   public final i_2 $range;
   public final Function1 $onApply;
   public final int $$dirty;
   public final int $$default;

   public ComposableTitleLambda(Modifier modifier, String title, long selected, long today, i_2 range, Function1 onApply, int dirty, int defaults) {
      this.$modifier = modifier;
      this.$title = title;
      this.$selected = selected;
      this.$today = today;
      this.$range = range;
      this.$onApply = onApply;
      this.$$dirty = dirty;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Modifier modifier = this.$modifier;
      long selected = this.$selected;
      long today = this.$today;
      i_2 range = this.$range;
      Function1 onApply = this.$onApply;
      int defaults = this.$$default;
      Composer current = (Composer)composer;
      ((Integer)changed).intValue();
      String title = this.$title;
      Intrinsics.checkNotNullParameter(title, "$title");
      // $$dirty is ORed with 1 before updateChangedFlags, so bit 0 is always set on the forwarded
      // flags (dirty 6 becomes 7); $$default is passed through unchanged.
      com.bumptech.glide.c_2.a(modifier, title, selected, today, range, onApply, current, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), defaults);
      return Unit.INSTANCE;
   }
}
