/*
 * Returns the one shared serializer instance for NetworkPaymentMethodAmount.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

public final class NetworkPaymentMethodAmountCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return NetworkPaymentMethodAmountSerializer.INSTANCE;
    }
}
