package app.wallet.ui;

import app.compose.lambdas.ComposableLambda;
import app.compose.lambdas.ComposableLambdas;

/**
 * Static composable lambdas for the wallet list headings, each created once with a fixed group
 * key.
 */
public abstract class ItemComposables {

    public static final ComposableLambda singleUseCopyItem;
    public static final ComposableLambda singleUseFastLaneItem;
    public static final ComposableLambda recentlyUsedItem;

    static {
        SingleUseCopyItem copyItem = SingleUseCopyItem.INSTANCE;
        Object composableLambdas = ComposableLambdas.INSTANCE;
        // Each key must stay unique and stable across builds so recomposition matches these
        // groups.
        singleUseCopyItem = new ComposableLambda(copyItem, false, -561322883);

        SingleUseFastLaneItem fastLaneItem = SingleUseFastLaneItem.INSTANCE;
        singleUseFastLaneItem = new ComposableLambda(fastLaneItem, false, -775170124);

        RecentlyUsedItem recentlyUsed = RecentlyUsedItem.INSTANCE;
        recentlyUsedItem = new ComposableLambda(recentlyUsed, false, -1099978381);
    }
}
