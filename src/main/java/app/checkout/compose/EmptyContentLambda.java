/*
 * Stateless composable body that draws nothing and returns Unit, exposed as one shared INSTANCE.
 */
package app.checkout.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {
   public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer current = (Composer)composer;
      // Nothing to draw; only skip the group when the composer allows it.
      if ((((Number)changed).intValue() & 11) == 2) {
         // Mask 11 keeps bits 0, 1 and 3, so changed 2 passes while 3 or 10 do not.
         ComposerImpl impl = (ComposerImpl)current;
         if (impl.getSkipping()) {
            impl.skipToGroupEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
