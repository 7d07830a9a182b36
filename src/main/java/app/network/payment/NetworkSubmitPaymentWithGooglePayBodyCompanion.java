package app.network.payment;

import org.jetbrains.annotations.NotNull;

public final class NetworkSubmitPaymentWithGooglePayBodyCompanion {
    @NotNull
    public final da0.b_2 serializer() {
        return NetworkSubmitPaymentWithGooglePayBodySerializer.INSTANCE;
    }
}
