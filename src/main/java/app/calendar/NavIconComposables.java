package app.calendar;

import composables.ComposableLambda;
import composables.ComposableLambdas;

/**
 * Holds the two chevron icons wrapped once at class load, so every caller shares the same lambda
 * instances.
 */
public abstract class NavIconComposables {
    public static final ComposableLambda leftNavIcon;
    public static final ComposableLambda rightNavIcon;

    static {
        CaratLeftNavIcon leftIcon = CaratLeftNavIcon.instance;
        Object composableLambdas = ComposableLambdas.INSTANCE;
        // The numeric keys identify each lambda to the composer; they must stay distinct between
        // the two icons.
        leftNavIcon = new ComposableLambda(leftIcon, false, 846509419);
        CaratRightNavIcon rightIcon = CaratRightNavIcon.instance;
        rightNavIcon = new ComposableLambda(rightIcon, false, -328620012);
    }
}
