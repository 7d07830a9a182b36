/*
 * Watches card input state and, on each change, sends valid card data to a save callback and
 * reports validity to a state callback. The card component and both callbacks are set once in the
 * constructor. onChanged reads them on every emission: for valid input it fetches details from the
 * component and serializes the state's payment data to JSON, then it always reports the validity.
 */
package app.ui.flows;

import androidx.lifecycle.Observer;

import com.adyen.checkout.components.model.payments.request.PaymentComponentData;

import kotlin.jvm.internal.Intrinsics;

import checkout.PaymentDetails;

import org.json.JSONObject;

import card.CardComponent;
import card.CardPaymentResult;

import payment.ComponentState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardDataCallback implements Observer {
    public final int kind;
    public final Function2 saveCardData;
    public final CardComponent cardComponent;
    public final Function1 updateState;

    /**
     * kind only picks a branch in onChanged, and case 0 and the default branch run the same steps,
     * so every int value behaves the same.
     */
    public CardDataCallback(Function2 saveCardData, CardComponent cardComponent, Function1 updateState, int kind) {
        this.kind = kind;
        this.saveCardData = saveCardData;
        this.cardComponent = cardComponent;
        this.updateState = updateState;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ComponentState state = (CardPaymentResult) obj;
                Intrinsics.checkNotNullParameter(this.saveCardData, "$saveCardData");
                Intrinsics.checkNotNullParameter(this.cardComponent, "$cardComponent");
                Intrinsics.checkNotNullParameter(this.updateState, "$updateCardComponentState");
                // Valid card input is serialized and handed to the save callback.
                if (state.isValid()) {
                    PaymentDetails details = this.cardComponent.getDetails();
                    JSONObject object = PaymentComponentData.SERIALIZER.serialize(state.data);
                    Intrinsics.checkNotNullExpressionValue(object, "serialize(...)");
                    this.saveCardData.invoke(details, object);
                }
                // This runs for both valid and invalid input, after any save. Invalid input
                // produces only updateState(false). Valid input produces saveCardData(details,
                // json) first and then updateState(true).
                this.updateState.invoke(state.isValid());
                return;
            }
            default: {
                ComponentState state = (CardPaymentResult) obj;
                Intrinsics.checkNotNullParameter(this.saveCardData, "$saveCardData");
                Intrinsics.checkNotNullParameter(this.cardComponent, "$cardComponent");
                Intrinsics.checkNotNullParameter(this.updateState, "$updateCardComponentState");
                if (state.isValid()) {
                    PaymentDetails details = this.cardComponent.getDetails();
                    JSONObject object = PaymentComponentData.SERIALIZER.serialize(state.data);
                    Intrinsics.checkNotNullExpressionValue(object, "serialize(...)");
                    this.saveCardData.invoke(details, object);
                }
                this.updateState.invoke(state.isValid());
                return;
            }
        }
    }
}
