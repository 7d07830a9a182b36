/*
 * Builds seven composable function objects once, in the static initializer. Each one wraps a
 * stateless singleton lambda in a composition.ComposableLambda, together with false and a fixed
 * integer key. Because the fields are static finals, every read of, say, firstLambda returns the
 * same wrapper object.
 */
package app.ui.compose3;

import composition.ComposableLambdas;

public abstract class ComposableLambdaHolder {
    public static final composition.ComposableLambda firstLambda;
    public static final composition.ComposableLambda secondLambda;
    public static final composition.ComposableLambda thirdLambda;
    public static final composition.ComposableLambda fourthLambda;
    public static final composition.ComposableLambda fifthLambda;
    public static final composition.ComposableLambda sixthLambda;
    public static final composition.ComposableLambda seventhLambda;

    static {
        PrimaryActionLambda primaryAction = PrimaryActionLambda.INSTANCE;
        Object composableLambdas = ComposableLambdas.INSTANCE;
        // The fields first through seventh pair in order with the PrimaryAction, SecondaryAction,
        // ProgressOverlay, Tooltip, PlaceholderOverlay, ErrorBanner and LoadingSpinner lambdas,
        // each with its own integer key.
        firstLambda = new composition.ComposableLambda(primaryAction, false, 1057863327);
        SecondaryActionLambda secondaryAction = SecondaryActionLambda.INSTANCE;
        secondLambda = new composition.ComposableLambda(secondaryAction, false, 1843845270);
        ProgressOverlayLambda progressOverlay = ProgressOverlayLambda.INSTANCE;
        thirdLambda = new composition.ComposableLambda(progressOverlay, false, 1251380618);
        TooltipLambda tooltip = TooltipLambda.INSTANCE;
        fourthLambda = new composition.ComposableLambda(tooltip, false, -1164599103);
        PlaceholderOverlayLambda placeholderOverlay = PlaceholderOverlayLambda.INSTANCE;
        fifthLambda = new composition.ComposableLambda(placeholderOverlay, false, -1805685246);
        ErrorBannerLambda errorBanner = ErrorBannerLambda.INSTANCE;
        sixthLambda = new composition.ComposableLambda(errorBanner, false, 1848195907);
        LoadingSpinnerLambda loadingSpinner = LoadingSpinnerLambda.INSTANCE;
        seventhLambda = new composition.ComposableLambda(loadingSpinner, false, 1202759127);
    }
}
