/*
 * Google Pay payment component view model: it turns the stored Google Pay response into payment
 * request data and decides whether the component is valid. createComponentState reads the output
 * as a GooglePayResponseHolder and pulls the token and optional card network from its JSON. It
 * wraps them, with the payment method's type, in PaymentComponentData, and returns a
 * GooglePayState that is valid only when a non-empty token exists. Before any output is set, the
 * state holds a null payment method and is invalid.
 */
package app.googlepay;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.SavedStateHandle;

import app.component.PaymentComponentBase;
import app.component.PaymentMethodHolder;
import app.logging.TagFactory;
import app.parsing.JsonParser;
import app.paymentdata.PaymentDataResult;
import app.state.ComponentState;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.core.exception.CheckoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PromoCode extends PaymentComponentBase {
    public static final JsonParser jsonParser = new JsonParser();
    /**
     * Payment method type strings this component reports as supported.
     */
    public static final String[] paymentMethodTypes = {"googlepay", "paywithgoogle"};
    public static final String tag = TagFactory.getTag();

    public PromoCode(SavedStateHandle savedStateHandle, PaymentMethodHolder config, GooglePayConfig callback) {
        super(savedStateHandle, config, callback);
    }

    @Override
    public final String[] getSupportedPaymentMethodTypes() {
        return paymentMethodTypes;
    }

    @Override
    public final ComponentState createComponentState() {
        GooglePayPaymentMethod googlePayPaymentMethod = null;
        PaymentDataResult paymentData;
        // Output is cast to GooglePayResponseHolder, so output of any other type throws
        // ClassCastException.
        if (getOutputData() != null) {
            paymentData = ((GooglePayResponseHolder) getOutputData()).response;
        } else {
            paymentData = null;
        }
        // The delegate is the PaymentMethodHolder from HandleViewModelFactory; its type is copied
        // into the request.
        PaymentMethod paymentMethod = ((PaymentMethodHolder) this.delegate).paymentMethod;
        String type = paymentMethod.getType();
        PaymentComponentData paymentComponentData = new PaymentComponentData();
        String helperTag = GooglePayLogTags.tag;
        if (paymentData != null) {
            GooglePayPaymentMethod method = new GooglePayPaymentMethod();
            method.setType(type);
            try {
                // This expects the path paymentMethodData.tokenizationData.token. If any step is
                // missing, the JSONException is logged and googlePayPaymentMethod stays null,
                // never half filled, because it is assigned only after every read succeeds.
                JSONObject jSONObject = new JSONObject(paymentData.json).getJSONObject("paymentMethodData");
                method.setGooglePayToken(jSONObject.getJSONObject("tokenizationData").getString("token"));
                // info and cardNetwork are optional; without them the card network is simply left
                // unset.
                JSONObject infoObject = jSONObject.optJSONObject("info");
                if (infoObject != null && infoObject.has("cardNetwork")) {
                    method.setGooglePayCardNetwork(infoObject.getString("cardNetwork"));
                }
                googlePayPaymentMethod = method;
            } catch (JSONException e) {
                Log.e(GooglePayLogTags.tag, "Failed to find Google Pay token.", e);
            }
        }
        // This is null when there is no response or the token could not be read.
        paymentComponentData.setPaymentMethod(googlePayPaymentMethod);
        PaymentDataResult responseData = paymentData;
        boolean isValid;
        if (responseData != null) {
            String token;
            try {
                // Validity parses the token a second time. Here a missing path throws
                // CheckoutException out of createComponentState instead of being logged.
                token = new JSONObject(responseData.json).getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token");
            } catch (JSONException e2) {
                throw new CheckoutException("Failed to find Google Pay token.", e2);
            }
            // A token that is present but empty counts as invalid even though the JSON parsed.
            if (!TextUtils.isEmpty(token)) {
                isValid = true;
            } else {
                isValid = false;
            }
        } else {
            isValid = false;
        }
        PaymentDataResult latestResponse = paymentData;
        // The third flag is always true here, so validity rests only on the token check above.
        return new GooglePayState(paymentComponentData, isValid, true);
    }
}
