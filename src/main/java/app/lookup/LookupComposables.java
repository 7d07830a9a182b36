/*
 * Holds one ComposableLambda, created once at class load, whose content is the birthday icon drawn
 * by BirthdayIconComposable.INSTANCE.
 */
package app.lookup;

import lambdas.ComposableLambdas;

public abstract class LookupComposables {
  public static final androidx.compose.runtime.internal.ComposableLambda composable;

  static {
    final BirthdayIconComposable content = BirthdayIconComposable.INSTANCE;
    final Object registry = ComposableLambdas.INSTANCE;
    composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1995924887, false, content);
  }
}
