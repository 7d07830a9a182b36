/*
 * Holds a payment response with three required parts (payment data, a list of tickets and a cart)
 * and gives it field-wise equals, hashCode and toString. It is built only through the bitmask
 * constructor that NetworkPaymentResponseSerializer calls. Its static childSerializers array
 * supplies the list serializer that the serializer uses for tickets.
 */
package app.network.payment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import commerce.network.models.NetworkCart;
@Serializable
public final class NetworkPaymentResponse {
    @NotNull
    public static final NetworkPaymentResponseCompanion Companion = new NetworkPaymentResponseCompanion();
    /**
     * Index 1 holds an ArrayListSerializer of TicketSerializer items for tickets. The null slots
     * belong to paymentData and cart, whose serializers NetworkPaymentResponseSerializer names
     * directly.
     */
    public static final KSerializer[] childSerializers = {null, new kotlinx.serialization.internal.ArrayListSerializer(TicketSerializer.INSTANCE), null};
    public final NetworkCart cart;
    public final NetworkPaymentDataResponse paymentData;
    public final List tickets;

    /**
     * seen has bit 0 for paymentData, bit 1 for tickets and bit 2 for cart.
     */
    public NetworkPaymentResponse(int seen, NetworkPaymentDataResponse paymentData, List tickets, NetworkCart cart) {
        // All three bits (7 = 0b111) must be set, and there are no defaults. For example, seen 5
        // (no tickets) gives 5 & 7 = 5 and throws the missing-field exception.
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, NetworkPaymentResponseSerializer.descriptor);
            throw null;
        }
        this.paymentData = paymentData;
        this.tickets = tickets;
        this.cart = cart;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkPaymentResponse)) {
            return false;
        }
        NetworkPaymentResponse networkPaymentResponse = (NetworkPaymentResponse) other;
        if (!Intrinsics.areEqual(this.paymentData, networkPaymentResponse.paymentData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tickets, networkPaymentResponse.tickets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cart, networkPaymentResponse.cart)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // cart and paymentData are dereferenced directly, so hashing needs both to be non-null.
        // tickets is folded in through strings.HashUtils.hash with multiplier 31.
        return this.cart.hashCode() + strings.HashUtils.hash(this.tickets, this.paymentData.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("NetworkPaymentResponse(paymentData=");
        m.append(this.paymentData);
        m.append(", tickets=");
        m.append(this.tickets);
        m.append(", cart=");
        m.append(this.cart);
        m.append(")");
        return m.toString();
    }
}
