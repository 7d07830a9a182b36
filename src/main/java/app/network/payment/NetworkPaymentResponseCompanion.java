/*
 * Exposes the single shared NetworkPaymentResponseSerializer instance through serializer() for the
 * response's Companion field.
 */
package app.network.payment;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NetworkPaymentResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkPaymentResponseSerializer.INSTANCE;
    }
}
