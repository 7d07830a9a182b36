/*
 * Builds, once at class initialisation, the shared ComposableLambda that wraps
 * ShowTimesLambda.INSTANCE under a fixed key.
 */
package app.poi;

public abstract class ShowTimesLambdaHolder {
    public static final lambdas.ComposableLambda showTimesLambda;

    static {
        ShowTimesLambda lambda = ShowTimesLambda.INSTANCE;
        Object key = lambdas.ComposableLambdas.KEY;
        showTimesLambda = new lambdas.ComposableLambda(lambda, false, 1244648271);
    }
}
