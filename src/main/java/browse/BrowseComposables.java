/*
 * Builds one composable lambda around SpacerItemContent when the class loads, so every user of
 * SPACER_ITEM_LAMBDA shares that single instance.
 */
package browse;

public abstract class BrowseComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SPACER_ITEM_LAMBDA;

    static {
        SpacerItemContent content = SpacerItemContent.INSTANCE;
        Object marker = d2.b_2.a;
        SPACER_ITEM_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(1381094904, false, content);
    }
}
