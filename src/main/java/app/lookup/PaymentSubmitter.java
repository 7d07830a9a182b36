package app.lookup;

/**
 * Base type of the lookup form's actions.
 */
public abstract class PaymentSubmitter {
}
