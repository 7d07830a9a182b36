/*
 * Three shared ShareMode instances with no state of their own, told apart by the field that holds
 * each one.
 */
package wallet.beldavex.share;

public final class ShareMode extends CheckoutRepository {

    public static final ShareMode qrCodeShare = new ShareMode();
    public static final ShareMode linkShare = new ShareMode();
    public static final ShareMode textShare = new ShareMode();
}
