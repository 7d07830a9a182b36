/*
 * Wraps the two carat icon singletons as ComposableLambdaImpl objects, built once when the class
 * loads. The integer given to each is its group key, so the two keys must stay fixed and distinct.
 */
package app.calendar;

import composables.ComposableLambdas;

public abstract class NavIconComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda leftNavIcon;
    public static final androidx.compose.runtime.internal.ComposableLambda rightNavIcon;

    static {
        CaratLeftNavIcon leftIcon = CaratLeftNavIcon.instance;
        Object composableLambdas = ComposableLambdas.INSTANCE;
        leftNavIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(846509419, false, leftIcon);
        CaratRightNavIcon rightIcon = CaratRightNavIcon.instance;
        rightNavIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(-328620012, false, rightIcon);
    }
}
