package app.wallet.ui;

import app.compose.lambdas.ComposableLambda;
import app.compose.lambdas.ComposableLambdas;

/**
 * Holds singleton composable lambdas built once in the static initializer, each tagged with its
 * own fixed key.
 */
public abstract class PassComposables {

    public static final ComposableLambda previewOne;
    public static final ComposableLambda previewTwo;
    public static final ComposableLambda previewThree;
    public static final ComposableLambda previewFour;
    public static final ComposableLambda previewFive;
    public static final ComposableLambda previewSix;

    static {
        BeldaVexPreview beldaVexPreview = BeldaVexPreview.INSTANCE;
        Object composableLambdas = ComposableLambdas.INSTANCE;
        // The false flag builds the lambda as not tracked, and each key must stay distinct so the
        // runtime can tell the groups apart.
        previewOne = new ComposableLambda(beldaVexPreview, false, -1041256509);

        SnackbarDelegate snackbarDelegate = SnackbarDelegate.INSTANCE;
        previewTwo = new ComposableLambda(snackbarDelegate, false, 821714217);

        OrderRepository orderRepository = OrderRepository.INSTANCE;
        previewThree = new ComposableLambda(orderRepository, false, -187823027);

        TicketPreview ticketPreview = TicketPreview.INSTANCE;
        previewFour = new ComposableLambda(ticketPreview, false, -1790764041);

        ActionPreview actionPreview = ActionPreview.INSTANCE;
        previewFive = new ComposableLambda(actionPreview, false, 753929858);

        EmptyPreview emptyPreview = EmptyPreview.INSTANCE;
        previewSix = new ComposableLambda(emptyPreview, false, -1562950388);
    }
}
