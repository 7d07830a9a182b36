/*
 * Wraps the navigate and parking icon singletons as composable lambdas. They are built once when
 * the class loads, so every use shares the same two instances, each under its own fixed key with
 * tracking off.
 */
package searchmap;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MapIconContents {
    public static final ComposableLambdaImpl navigateIconContent;
    public static final ComposableLambdaImpl parkingIconContent;

    static {
        NavigateIconContent navigateIconContent2 = NavigateIconContent.INSTANCE;
        Object obj = d2.b_2.a;
        navigateIconContent = new ComposableLambdaImpl(-1428906360, false, navigateIconContent2);
        parkingIconContent = new ComposableLambdaImpl(-1743346689, false, ParkingIconContent.INSTANCE);
    }
}
