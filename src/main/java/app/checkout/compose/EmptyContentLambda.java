package app.checkout.compose;

import i60.Unit;

import v1.Composer;
import v1.r_2;

import v60.Function2;

public final class EmptyContentLambda implements Function2 {
   public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer current = (Composer)composer;
      // Nothing to draw; only skip the group when the composer allows it.
      if ((((Number)changed).intValue() & 11) == 2) {
         r_2 impl = (r_2)current;
         if (impl.G()) {
            impl.V();
         }
      }

      return Unit.INSTANCE;
   }
}
