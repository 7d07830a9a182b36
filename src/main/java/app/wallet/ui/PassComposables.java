/*
 * Creates, once when the class loads, six composable lambdas wrapping the BeldaVexPreview,
 * SnackbarDelegate, OrderRepository, TicketPreview, ActionPreview and EmptyPreview singletons,
 * exposed as previewOne to previewSix. Each wrapper is built from a singleton, so every access
 * returns the same shared lambda.
 */
package app.wallet.ui;

import app.compose.lambdas.ComposableLambdas;

public abstract class PassComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda previewOne;
    public static final androidx.compose.runtime.internal.ComposableLambda previewTwo;
    public static final androidx.compose.runtime.internal.ComposableLambda previewThree;
    public static final androidx.compose.runtime.internal.ComposableLambda previewFour;
    public static final androidx.compose.runtime.internal.ComposableLambda previewFive;
    public static final androidx.compose.runtime.internal.ComposableLambda previewSix;

    static {
        BeldaVexPreview beldaVexPreview = BeldaVexPreview.INSTANCE;
        Object composableLambdas = ComposableLambdas.INSTANCE;
        // Each wrapper gets a distinct fixed key and false for tracked; changing a key makes the
        // composer treat that content as a new group.
        previewOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1041256509, false, beldaVexPreview);

        SnackbarDelegate snackbarDelegate = SnackbarDelegate.INSTANCE;
        previewTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(821714217, false, snackbarDelegate);

        OrderRepository orderRepository = OrderRepository.INSTANCE;
        previewThree = new androidx.compose.runtime.internal.ComposableLambdaImpl(-187823027, false, orderRepository);

        TicketPreview ticketPreview = TicketPreview.INSTANCE;
        previewFour = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1790764041, false, ticketPreview);

        ActionPreview actionPreview = ActionPreview.INSTANCE;
        previewFive = new androidx.compose.runtime.internal.ComposableLambdaImpl(753929858, false, actionPreview);

        EmptyPreview emptyPreview = EmptyPreview.INSTANCE;
        previewSix = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1562950388, false, emptyPreview);
    }
}
