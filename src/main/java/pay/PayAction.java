package pay;

/**
 * An action of the pay screen, handed to its view model.
 */
public abstract class PayAction {
}
