/*
 * Holds one shared composable lambda that wraps LazyItemPlaceholder.instance, built once when the
 * class loads, so every use shares the same lambda object.
 */
package app.attractions.list;

public abstract class LazyItemContentHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl itemContent;

    static {
        LazyItemPlaceholder lazyItemPlaceholder = LazyItemPlaceholder.instance;
        Object lambdaSupport = d2.b_2.a;
        itemContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1314465017, false, lazyItemPlaceholder);
    }
}
