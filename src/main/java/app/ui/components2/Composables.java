package app.ui.components2;

import lambdas.ComposableBlock;
import lambdas.ComposableLambdas;

/**
 * Holds the shared composable block that wraps AppColorsLambda.
 */
public abstract class Composables {
    public static final ComposableBlock sliderLambda;

    static {
        AppColorsLambda appColorsLambda = AppColorsLambda.INSTANCE;
        // Reading the field makes sure ComposableLambdas is initialized first.
        Object composableLambdas = ComposableLambdas.INSTANCE;
        // The false and the key are passed to ComposableBlock exactly as they stand.
        sliderLambda = new ComposableBlock(appColorsLambda, false, 709775128);
    }
}
