/*
 * Builds one ComposableLambdaImpl around EmptyContentLambda.INSTANCE in the static initializer and
 * keeps it in cachedLambda, so every use shares that object.
 */
package app.checkout.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import d2.b_2;

public abstract class LambdaCache {
   public static final ComposableLambdaImpl cachedLambda;

   static {
      EmptyContentLambda content = EmptyContentLambda.INSTANCE;
      Object marker = b_2.a;
      cachedLambda = new ComposableLambdaImpl(-1433891426, false, content);
   }
}
