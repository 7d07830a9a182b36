// Stand-in of the Adyen Checkout Android SDK's Google Pay component (com.adyen.checkout:googlepay), which no registry
// here serves. Like the SDK's components it is a view model made for one payment method and configuration; the cart
// screen hands it to its view model, which keeps it with the cart's amount. It pays nothing itself: the sheet's result
// (Play services wallet's PaymentData, which only a test's own call puts there) becomes its state's payment method.
package com.adyen.checkout.googlepay;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.google.android.gms.wallet.PaymentData;

public class GooglePayComponent extends ViewModel {
    private final PaymentMethod paymentMethod;
    private final GooglePayConfiguration configuration;

    public GooglePayComponent(SavedStateHandle savedStateHandle, PaymentMethod paymentMethod,
            GooglePayConfiguration configuration) {
        this.paymentMethod = paymentMethod;
        this.configuration = configuration;
    }

    private final MutableLiveData<GooglePayComponentState> state = new MutableLiveData<>();

    /** The main activity watches the state that the Google Pay sheet's result gives. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void observe(LifecycleOwner owner, Observer observer) {
        state.observe(owner, observer);
    }

    /**
     * Asks for the Google Pay sheet with the request code under which the activity hands its result back. No Google Pay
     * service answers the sheet's intent here.
     */
    public void startGooglePayScreen(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent("com.google.android.gms.wallet.ACTION_LOAD_PAYMENT_DATA"), requestCode);
    }

    /**
     * The sheet's result: valid with the Google Pay method (this component's type and the wallet's token) when the
     * result carries payment data; no Google Pay service runs here, so only a test's own result does.
     */
    public void handleActivityResult(int resultCode, Intent data) {
        PaymentData paymentData = resultCode == Activity.RESULT_OK && data != null ? PaymentData.getFromIntent(data) : null;
        PaymentComponentData componentData = new PaymentComponentData();
        if (paymentData != null && paymentData.getPaymentMethodToken() != null) {
            GooglePayPaymentMethod method = new GooglePayPaymentMethod();
            method.setType(paymentMethod.getType());
            method.setGooglePayToken(paymentData.getPaymentMethodToken().getToken());
            componentData.setPaymentMethod(method);
        }
        state.setValue(new GooglePayComponentState(componentData.getPaymentMethod() != null, componentData));
    }
}
