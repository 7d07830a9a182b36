/*
 * Single shared Idle status, compared by identity since equals is not overridden.
 */
package wallet.status;

public final class Idle extends WalletStatus {
    public static final Idle INSTANCE = new Idle();
}
