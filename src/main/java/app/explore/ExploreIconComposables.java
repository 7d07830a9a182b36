/*
 * Wraps the navigate, parking and filter icon lambdas in ComposableLambdaImpl objects once, when
 * the class loads. Every caller then shares the same three composable contents instead of building
 * new ones.
 */
package app.explore;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import d2.b_2;

public abstract class ExploreIconComposables {
    public static final ComposableLambdaImpl navigateIcon;
    public static final ComposableLambdaImpl parkingIcon;
    public static final ComposableLambdaImpl filterIcon;

    static {
        NavigateIconLambda navigateIconLambda = NavigateIconLambda.Instance;
        Object obj = b_2.a;
        // Each wrapper gets its own fixed int key with tracked set to false, and the three keys
        // are all different.
        navigateIcon = new ComposableLambdaImpl(-90646107, false, navigateIconLambda);
        ParkingIconLambda parkingIconLambda = ParkingIconLambda.Instance;
        parkingIcon = new ComposableLambdaImpl(-1690876388, false, parkingIconLambda);
        FilterIconLambda filterIconLambda = FilterIconLambda.Instance;
        filterIcon = new ComposableLambdaImpl(2100640871, false, filterIconLambda);
    }
}
