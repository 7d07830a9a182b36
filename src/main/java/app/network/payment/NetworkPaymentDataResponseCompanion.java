/*
 * Returns the one shared serializer instance for NetworkPaymentDataResponse.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

public final class NetworkPaymentDataResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return NetworkPaymentDataResponseSerializer.INSTANCE;
    }
}
