/*
 * Returns the serializer held in NetworkPaymentResultCode.cachedSerializer, read through
 * getValue() and cast to KSerializer.
 */
package app.network.payment;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) NetworkPaymentResultCode.cachedSerializer.getValue();
    }
}
