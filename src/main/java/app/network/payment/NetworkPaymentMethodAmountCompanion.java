package app.network.payment;

import org.jetbrains.annotations.NotNull;

public final class NetworkPaymentMethodAmountCompanion {
    @NotNull
    public final da0.b_2 serializer() {
        return NetworkPaymentMethodAmountSerializer.INSTANCE;
    }
}
