/*
 * Holds a decoded payment result: a required result code and an optional refusal reason. The
 * constructor takes a bit mask built by NetworkPaymentDataResponseSerializer.deserialize, where
 * bit value 1 marks resultCode as seen and bit value 2 marks refusalReason. The static
 * CHILD_SERIALIZERS array supplies the result-code serializer that the serializer uses for element
 * 0. equals, hashCode and toString cover both fields.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import app.poidetails.h1_2;

@kotlinx.serialization.Serializable
public final class NetworkPaymentDataResponse {
    @NotNull
    public static final NetworkPaymentDataResponseCompanion Companion;
    /**
     * Indexed by element position. Slot 1 is null because the serializer handles the refusal
     * reason with StringSerializer directly.
     */
    public static final kotlinx.serialization.KSerializer[] CHILD_SERIALIZERS;
    public final String refusalReason;
    public final NetworkPaymentResultCode resultCode;

    static {
        NetworkPaymentDataResponseCompanion networkPaymentDataResponseCompanion = new NetworkPaymentDataResponseCompanion();
        Companion = networkPaymentDataResponseCompanion;
        CHILD_SERIALIZERS = new kotlinx.serialization.KSerializer[]{NetworkPaymentResultCode.Companion.serializer(), null};
    }

    public NetworkPaymentDataResponse(int seenMask, NetworkPaymentResultCode resultCode, String refusalReason) {
        // resultCode is required: if bit 1 is missing, the call below runs and the throw null ends
        // construction. The seen value itself may still be null, since element 0 is decoded as
        // nullable.
        if (1 != (seenMask & 1)) {
            h1_2.P(seenMask, 1, NetworkPaymentDataResponseSerializer.descriptor);
            throw null;
        }
        this.resultCode = resultCode;
        // An unseen refusal reason becomes null whatever was passed; for example, seenMask 1 gives
        // refusalReason null.
        if ((seenMask & 2) == 0) {
            this.refusalReason = null;
        } else {
            this.refusalReason = refusalReason;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkPaymentDataResponse)) {
            return false;
        }
        NetworkPaymentDataResponse networkPaymentDataResponse = (NetworkPaymentDataResponse) other;
        return this.resultCode == networkPaymentDataResponse.resultCode && Intrinsics.areEqual(this.refusalReason, networkPaymentDataResponse.refusalReason);
    }

    @Override
    public int hashCode() {
        NetworkPaymentResultCode networkPaymentResultCode = this.resultCode;
        // Matches equals: a null result code counts as 0, is multiplied by 31, and the refusal
        // reason's hash (0 when null) is added.
        int hash = (networkPaymentResultCode == null ? 0 : networkPaymentResultCode.hashCode()) * 31;
        String reason = this.refusalReason;
        return hash + (reason != null ? reason.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NetworkPaymentDataResponse(resultCode=" + this.resultCode + ", refusalReason=" + this.refusalReason + ")";
    }
}
