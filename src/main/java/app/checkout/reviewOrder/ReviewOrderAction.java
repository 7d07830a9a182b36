package app.checkout.reviewOrder;

/**
 * An action of the review-order screen, handed to its view model.
 */
public abstract class ReviewOrderAction {
}
