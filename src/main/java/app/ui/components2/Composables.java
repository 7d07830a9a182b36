package app.ui.components2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the shared composable block that wraps AppColorsLambda.
 */
public abstract class Composables {
    public static final ComposableLambdaImpl sliderLambda;

    static {
        AppColorsLambda appColorsLambda = AppColorsLambda.INSTANCE;
        // Reading the field makes sure ComposableLambdas is initialized first.
        Object composableLambdas = d2.b_2.a;
        sliderLambda = new ComposableLambdaImpl(709775128, false, appColorsLambda);
    }
}
