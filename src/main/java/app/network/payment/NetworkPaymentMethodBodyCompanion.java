/*
 * Exposes the single shared NetworkPaymentMethodBodySerializer instance through serializer() for
 * the body's Companion field.
 */
package app.network.payment;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NetworkPaymentMethodBodyCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkPaymentMethodBodySerializer.INSTANCE;
    }
}
