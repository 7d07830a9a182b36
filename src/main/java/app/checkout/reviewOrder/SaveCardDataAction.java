/*
 * Action bundling card output data, which may be null, with the required JSON payment component
 * data. Two actions are equal only when both fields are equal.
 */
package app.checkout.reviewOrder;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import com.adyen.checkout.card.CardOutputData;

public final class SaveCardDataAction extends ReviewOrderAction {
    public final CardOutputData cardOutputData;
    public final JSONObject paymentComponentData;

    public SaveCardDataAction(CardOutputData cardOutputData, JSONObject paymentComponentData) {
        super();
        // Only paymentComponentData is null-checked. cardOutputData may be null, and equals,
        // hashCode and toString all handle that.
        Intrinsics.checkNotNullParameter(paymentComponentData, "paymentComponentData");
        this.cardOutputData = cardOutputData;
        this.paymentComponentData = paymentComponentData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveCardDataAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardOutputData, ((SaveCardDataAction) other).cardOutputData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentComponentData, ((SaveCardDataAction) other).paymentComponentData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CardOutputData cardOutputData = this.cardOutputData;
        // The hash is 31 times the card data hash plus the JSON hash, with null card data counting
        // as 0. For example, null card data gives just paymentComponentData.hashCode().
        return this.paymentComponentData.hashCode() + (((cardOutputData == null) ? 0 : cardOutputData.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "SaveCardData(cardOutputData=" + this.cardOutputData + ", paymentComponentData=" + this.paymentComponentData + ")";
    }
}
