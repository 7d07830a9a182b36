package app.network.payment;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the one shared serializer instance for the Google Pay submit body.
 */
public final class NetworkSubmitPaymentWithGooglePayBodyCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return NetworkSubmitPaymentWithGooglePayBodySerializer.INSTANCE;
    }
}
