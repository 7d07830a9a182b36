/*
 * Holds one ComposableLambda, created once at class load, whose content is the loading slot drawn
 * by MediaImageSlot.INSTANCE.
 */
package app.media;


public abstract class MediaComposables {
  public static final androidx.compose.runtime.internal.ComposableLambda composable;

  static {
    final MediaImageSlot content = MediaImageSlot.INSTANCE;
    final Object registry = d2.b_2.a;
    composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1681441052, false, content);
  }
}
