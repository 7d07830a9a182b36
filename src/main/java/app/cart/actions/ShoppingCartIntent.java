package app.cart.actions;

/**
 * An intent of the shopping cart screen, handed to its view model.
 */
public abstract class ShoppingCartIntent {
}
