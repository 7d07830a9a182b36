package app.checkout.screens;

/**
 * An action of the order summary screen, handed to its view model.
 */
public abstract class OrderSummaryAction {
}
