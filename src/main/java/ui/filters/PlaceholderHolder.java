/*
 * Holds one shared composable lambda, created once in the static block, that wraps the
 * PlaceholderSlot singleton.
 */
package ui.filters;

public abstract class PlaceholderHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl placeholderSlot;

    static {
        PlaceholderSlot slot = PlaceholderSlot.INSTANCE;
        Object lambdaHolder = d2.b_2.a;
        // 271157835 is the lambda's key, and false marks it as not tracked.
        placeholderSlot = new androidx.compose.runtime.internal.ComposableLambdaImpl(271157835, false, slot);
    }
}
