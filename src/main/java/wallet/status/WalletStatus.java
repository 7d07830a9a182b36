package wallet.status;

/**
 * Base type of the wallet's status.
 */
public abstract class WalletStatus {
}
