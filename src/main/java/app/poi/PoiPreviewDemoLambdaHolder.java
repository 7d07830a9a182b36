/*
 * Holds one ComposableLambda, created once at class initialisation under a fixed key, that wraps
 * NavigateButtonPreviewLambda.INSTANCE.
 */
package app.poi;

public abstract class PoiPreviewDemoLambdaHolder {
    public static final lambdas.ComposableLambda poiPreviewDemoLambda;

    static {
        NavigateButtonPreviewLambda lambda = NavigateButtonPreviewLambda.INSTANCE;
        Object key = lambdas.ComposableLambdas.KEY;
        poiPreviewDemoLambda = new lambdas.ComposableLambda(lambda, false, -526358259);
    }
}
