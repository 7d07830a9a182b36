package app.explore;

import d2.a_2;
import d2.b_2;

/**
 * Holds the icon lambdas wrapped once, each with its own fixed key, so every use shares one
 * instance.
 */
public abstract class ExploreIconComposables {
    public static final a_2 navigateIcon;
    public static final a_2 parkingIcon;
    public static final a_2 filterIcon;

    static {
        NavigateIconLambda navigateIconLambda = NavigateIconLambda.Instance;
        Object obj = b_2.a;
        // The keys passed here identify each lambda to the composer and must stay distinct across
        // the three icons.
        navigateIcon = new a_2(navigateIconLambda, false, -90646107);
        ParkingIconLambda parkingIconLambda = ParkingIconLambda.Instance;
        parkingIcon = new a_2(parkingIconLambda, false, -1690876388);
        FilterIconLambda filterIconLambda = FilterIconLambda.Instance;
        filterIcon = new a_2(filterIconLambda, false, 2100640871);
    }
}
