package app.lookup;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

public abstract class LookupComposables {
  public static final ComposableLambda composable;

  static {
    final BirthdayIconComposable content = BirthdayIconComposable.INSTANCE;
    final Object registry = ComposableLambdas.INSTANCE;
    // Wraps the birthday icon under a fixed key with tracking off.
    composable = new ComposableLambda(content, false, -1995924887);
  }
}
