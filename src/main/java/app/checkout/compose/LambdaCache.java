package app.checkout.compose;

import d2.a_2;
import d2.b_2;

public abstract class LambdaCache {
   public static final a_2 cachedLambda;

   static {
      EmptyContentLambda content = EmptyContentLambda.INSTANCE;
      Object marker = b_2.a;
      // The same instance is reused on every access, since the wrapped lambda captures nothing.
      cachedLambda = new a_2(content, false, -1433891426);
   }
}
