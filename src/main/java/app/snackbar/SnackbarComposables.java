package app.snackbar;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

public abstract class SnackbarComposables {
  public static final ComposableLambda composable;

  static {
    final SnackbarPreview content = SnackbarPreview.INSTANCE;
    final Object registry = ComposableLambdas.INSTANCE;
    // Wraps the shared preview renderer under a fixed key; tracking is off because the content
    // never changes.
    composable = new ComposableLambda(content, false, 632369024);
  }
}
