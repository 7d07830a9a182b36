/*
 * Holds one ComposableLambdaImpl, built once when the class loads, that wraps the shared
 * RenderLambda.INSTANCE with a fixed key and tracking turned off.
 */
package ui;

public abstract class LambdaCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cachedRender;

    static {
        RenderLambda renderLambda = RenderLambda.INSTANCE;
        Object ignored = d2.b_2.a;
        cachedRender = new androidx.compose.runtime.internal.ComposableLambdaImpl(958392783, false, renderLambda);
    }
}
