/*
 * Holds one ComposableLambda, created once at class load, whose content is the plain snackbar
 * drawn by SnackbarPreview.INSTANCE.
 */
package app.snackbar;


public abstract class SnackbarComposables {
  public static final androidx.compose.runtime.internal.ComposableLambda composable;

  static {
    final SnackbarPreview content = SnackbarPreview.INSTANCE;
    final Object registry = d2.b_2.a;
    composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(632369024, false, content);
  }
}
