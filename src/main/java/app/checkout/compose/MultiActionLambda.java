/*
 * One Function1 class serving three callbacks chosen by $kind. Kind 0 passes the inverse of
 * $hidePassword to a stored Function1, kind 1 runs a stored Function0 from a keyboard action, and
 * any other kind flips a stored boolean MutableState. $onLoginClick holds whichever of those
 * objects the kind needs.
 */
package app.checkout.compose;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionLambda implements Function1 {
   // Selects which of the three actions this instance performs.
   public final int $kind;
   public final Object $onLoginClick;
   public final boolean $hidePassword;

   public MultiActionLambda(Function1 onLoginClick, boolean hidePassword) {
      this.$kind = 0;
      this.$onLoginClick = onLoginClick;
      this.$hidePassword = hidePassword;
   }

   /**
    * The caller must pair kind with a matching target object, or the cast in invoke throws
    * ClassCastException.
    */
   public MultiActionLambda(boolean hidePassword, Object onLoginClick, int kind) {
      this.$kind = kind;
      this.$hidePassword = hidePassword;
      this.$onLoginClick = onLoginClick;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      int kind = this.$kind;
      boolean hidePassword = this.$hidePassword;
      Object target = this.$onLoginClick;
      switch (kind) {
         case 0: {
            Function1 callback = (Function1)target;
            ((Boolean)arg).booleanValue();
            callback.invoke(!hidePassword);
            return unit;
         }
         case 1: {
            Function0 onLoginClick = (Function0)target;
            KeyboardActionScope scope = (KeyboardActionScope)arg;
            Intrinsics.checkNotNullParameter(onLoginClick, "$onLoginClick");
            Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
            // The stored flag gates the call: with $hidePassword false the keyboard action does
            // nothing.
            if (hidePassword) {
               onLoginClick.invoke();
            }
            return unit;
         }
         // Reached for every kind other than 0 and 1; with the flag true the state is toggled, so
         // false becomes true and true becomes false.
         default: {
            MutableState passwordVisibility = (MutableState)target;
            ((Integer)arg).intValue();
            Intrinsics.checkNotNullParameter(passwordVisibility, "$passwordVisibility$delegate");
            if (hidePassword) {
               passwordVisibility.setValue(!(Boolean)passwordVisibility.getValue());
            }
            return unit;
         }
      }
   }
}
