/*
 * Holds the stored-card payment method nested in NetworkSubmitPaymentWithStoredCardBody: a stored
 * method id, a type and a cvc string. Callers use the two-argument constructor, which sets type to
 * "scheme". The serializer uses the bitmask constructor, where all three elements are required and
 * type comes from the input.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
@Serializable
public final class NetworkSubmitPaymentWithStoredCardPaymentMethod {
    @NotNull
    public static final NetworkSubmitPaymentWithStoredCardPaymentMethodCompanion Companion = new NetworkSubmitPaymentWithStoredCardPaymentMethodCompanion();
    public final String cvc;
    public final String storedPaymentMethodId;
    public final String type;

    /**
     * Only cvc is null-checked. storedPaymentMethodId is dereferenced by hashCode, so it must be
     * non-null as well.
     */
    public NetworkSubmitPaymentWithStoredCardPaymentMethod(String storedPaymentMethodId, String cvc) {
        Intrinsics.checkNotNullParameter(cvc, "cvc");
        this.storedPaymentMethodId = storedPaymentMethodId;
        this.type = "scheme";
        this.cvc = cvc;
    }

    public NetworkSubmitPaymentWithStoredCardPaymentMethod(int seen, String storedPaymentMethodId, String type, String cvc) {
        // 7 covers all three elements, so type has no default when decoding. Input without type
        // fails here rather than becoming "scheme".
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, NetworkSubmitPaymentWithStoredCardPaymentMethodSerializer.descriptor);
            throw null;
        }
        this.storedPaymentMethodId = storedPaymentMethodId;
        this.type = type;
        this.cvc = cvc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkSubmitPaymentWithStoredCardPaymentMethod)) {
            return false;
        }
        NetworkSubmitPaymentWithStoredCardPaymentMethod networkSubmitPaymentWithStoredCardPaymentMethod = (NetworkSubmitPaymentWithStoredCardPaymentMethod) other;
        if (!Intrinsics.areEqual(this.storedPaymentMethodId, networkSubmitPaymentWithStoredCardPaymentMethod.storedPaymentMethodId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, networkSubmitPaymentWithStoredCardPaymentMethod.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cvc, networkSubmitPaymentWithStoredCardPaymentMethod.cvc)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // storedPaymentMethodId and cvc are dereferenced directly, and type is folded in through
        // strings.HashUtils.hash with multiplier 31.
        return this.cvc.hashCode() + strings.HashUtils.hash(this.type, this.storedPaymentMethodId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("NetworkSubmitPaymentWithStoredCardPaymentMethod(storedPaymentMethodId=");
        m.append(this.storedPaymentMethodId);
        m.append(", type=");
        m.append(this.type);
        m.append(", cvc=");
        return strings.HashUtils.appendField(m, this.cvc, ")");
    }
}
