/*
 * Hands callers the single shared TicketSerializer instance instead of creating a serializer per
 * call.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class TicketSerializerCompanion
{
    @NotNull
    public final KSerializer<PaymentTicket> serializer()
    {
        return TicketSerializer.INSTANCE;
    }
}
