/*
 * Event carrying card output data and a payment component JSON object, with value equality over
 * both fields.
 */
package wallet.addcard;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import com.adyen.checkout.card.CardOutputData;

public final class SaveCardData extends AddCardEvent {
    public final CardOutputData cardOutputData;
    public final JSONObject paymentComponentData;

    public SaveCardData(CardOutputData cardOutputData, JSONObject paymentComponentData) {
        // Only paymentComponentData is null-checked; cardOutputData may be null, and a null one
        // hashes as 0.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentComponentData, "paymentComponentData");
        this.cardOutputData = cardOutputData;
        this.paymentComponentData = paymentComponentData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveCardData)) {
            return false;
        }
        SaveCardData saveCardData = (SaveCardData) other;
        // Both fields compare through areEqual, so equality of the JSON part follows
        // JSONObject.equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.cardOutputData, saveCardData.cardOutputData) && kotlin.jvm.internal.Intrinsics.areEqual(this.paymentComponentData, saveCardData.paymentComponentData);
    }

    @Override
    public final int hashCode() {
        CardOutputData cardOutputData = this.cardOutputData;
        return this.paymentComponentData.hashCode() + ((cardOutputData == null ? 0 : cardOutputData.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "SaveCardData(cardOutputData=" + this.cardOutputData + ", paymentComponentData=" + this.paymentComponentData + ")";
    }
}
