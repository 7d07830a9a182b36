package wallet.beldavex.share;

/**
 * Base type of the ways a ticket can be shared (ShareMode).
 */
public abstract class CheckoutRepository {
}
