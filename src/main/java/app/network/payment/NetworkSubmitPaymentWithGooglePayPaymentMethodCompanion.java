package app.network.payment;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the one shared serializer instance for the payment method object.
 */
public final class NetworkSubmitPaymentWithGooglePayPaymentMethodCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer.INSTANCE;
    }
}
