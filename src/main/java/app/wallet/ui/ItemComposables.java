/*
 * Builds, once when the class loads, three composable lambdas that wrap the SingleUseCopyItem,
 * SingleUseFastLaneItem and RecentlyUsedItem singletons, so callers share one wrapper per renderer
 * instead of creating new ones.
 */
package app.wallet.ui;

import app.compose.lambdas.ComposableLambdas;

public abstract class ItemComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda singleUseCopyItem;
    public static final androidx.compose.runtime.internal.ComposableLambda singleUseFastLaneItem;
    public static final androidx.compose.runtime.internal.ComposableLambda recentlyUsedItem;

    static {
        SingleUseCopyItem copyItem = SingleUseCopyItem.INSTANCE;
        Object composableLambdas = ComposableLambdas.INSTANCE;
        // Each wrapper gets its own fixed key and false for tracked; the keys differ so the
        // composer can tell the three groups apart.
        singleUseCopyItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(-561322883, false, copyItem);

        SingleUseFastLaneItem fastLaneItem = SingleUseFastLaneItem.INSTANCE;
        singleUseFastLaneItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(-775170124, false, fastLaneItem);

        RecentlyUsedItem recentlyUsed = RecentlyUsedItem.INSTANCE;
        recentlyUsedItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1099978381, false, recentlyUsed);
    }
}
