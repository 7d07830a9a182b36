package flows;

import app.payments.GooglePayComponentEntity;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowHolder {
    /**
     * Starts holding null, so readers must handle an absent value.
     */
    public final MutableStateFlow _optionalValue = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /**
     * Starts disabled until something sets it to true.
     */
    public final MutableStateFlow _enabled = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** The Google Pay component kept with the cart's amount (the payment repository's cache, read by the main activity). */
    public final MutableStateFlow<GooglePayComponentEntity> getComponent() {
        return _optionalValue;
    }
}
