/*
 * Exposes the single shared NetworkSubmitPaymentWithStoredCardPaymentMethodSerializer instance
 * through serializer() for the payment method's Companion field.
 */
package app.network.payment;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NetworkSubmitPaymentWithStoredCardPaymentMethodCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkSubmitPaymentWithStoredCardPaymentMethodSerializer.INSTANCE;
    }
}
