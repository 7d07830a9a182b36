package app.component;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.state.ComponentState;

/**
 * A payment component (such as `PromoCode`, the Google Pay one): a view model made for one payment method
 * (`delegate`) and configuration, holding the output that the payment sheet gave; its state is made from that output.
 */
public abstract class PaymentComponentBase extends ViewModel {
    public final SavedStateHandle savedStateHandle;
    public final Object delegate;
    public final Object configuration;
    private ComponentOutput outputData;

    public PaymentComponentBase(SavedStateHandle savedStateHandle, Object delegate, Object configuration) {
        this.savedStateHandle = savedStateHandle;
        this.delegate = delegate;
        this.configuration = configuration;
    }

    public abstract String[] getSupportedPaymentMethodTypes();

    public abstract ComponentState createComponentState();

    public final ComponentOutput getOutputData() {
        return outputData;
    }

    /** Keeps what the payment sheet gave and answers the component's state made from it. */
    public final ComponentState setOutputData(ComponentOutput output) {
        outputData = output;
        return createComponentState();
    }
}
