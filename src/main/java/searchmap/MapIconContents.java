package searchmap;

import composelambda.ComposableLambdaImpl;
import composelambda.ComposableLambdas;

/**
 * Holds the two map icon contents as shared, non-restartable composable lambdas.
 */
public abstract class MapIconContents {
    public static final ComposableLambdaImpl navigateIconContent;
    public static final ComposableLambdaImpl parkingIconContent;

    static {
        NavigateIconContent navigateIconContent2 = NavigateIconContent.INSTANCE;
        Object obj = ComposableLambdas.INSTANCE;
        // The integer is the lambda's fixed composition key; keep it stable so recomposition
        // matches the same group.
        navigateIconContent = new ComposableLambdaImpl(navigateIconContent2, false, -1428906360);
        parkingIconContent = new ComposableLambdaImpl(ParkingIconContent.INSTANCE, false, -1743346689);
    }
}
