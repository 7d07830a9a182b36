package app.paymentdata;

/** What Google Pay's payment sheet gave back: its payment data as JSON (the component reads its token from it). */
public final class PaymentDataResult {
    public final String json;

    public PaymentDataResult(String json) {
        this.json = json;
    }
}
