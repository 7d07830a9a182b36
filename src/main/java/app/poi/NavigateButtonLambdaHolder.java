/*
 * Holds one shared ComposableLambda, created once at class initialisation, that wraps
 * NavigateButtonLambda.INSTANCE under a fixed key.
 */
package app.poi;

public abstract class NavigateButtonLambdaHolder {
    public static final lambdas.ComposableLambda navigateButtonLambda;

    static {
        NavigateButtonLambda lambda = NavigateButtonLambda.INSTANCE;
        Object key = lambdas.ComposableLambdas.KEY;
        navigateButtonLambda = new lambdas.ComposableLambda(lambda, false, -179642430);
    }
}
