/*
 * Exposes the single shared NetworkSubmitPaymentWithStoredCardBodySerializer instance through
 * serializer() for the stored-card body's Companion field.
 */
package app.network.payment;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NetworkSubmitPaymentWithStoredCardBodyCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkSubmitPaymentWithStoredCardBodySerializer.INSTANCE;
    }
}
