/*
 * Holds one shared ComposableLambdaImpl around the close-button lambda, created once at class
 * initialization with a fixed key and tracking off.
 */
package app.ui.components3;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeButtonLambda;

    static {
        CloseButtonLambda closeButton = CloseButtonLambda.INSTANCE;
        Object lambdas = d2.b_2.a;
        closeButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1540828981, false, closeButton);
    }
}
