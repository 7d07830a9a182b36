package app.media;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

public abstract class MediaComposables {
  public static final ComposableLambda composable;

  static {
    final MediaImageSlot content = MediaImageSlot.INSTANCE;
    final Object registry = ComposableLambdas.INSTANCE;
    // Wraps the placeholder slot under a fixed key with tracking off.
    composable = new ComposableLambda(content, false, 1681441052);
  }
}
