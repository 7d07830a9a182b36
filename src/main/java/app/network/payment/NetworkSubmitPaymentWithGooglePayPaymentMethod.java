/*
 * Pairs a payment type with a payment token and is the value stored in
 * NetworkSubmitPaymentWithGooglePayBody.paymentMethod. The two-string constructor is for app code
 * and rejects null arguments through checkNotNullParameter. The mask constructor is used by
 * NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer.deserialize and requires both elements
 * to have been seen. equals, hashCode and toString use both fields.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import app.poidetails.h1_2;

@kotlinx.serialization.Serializable
public final class NetworkSubmitPaymentWithGooglePayPaymentMethod {
    @NotNull
    public static final NetworkSubmitPaymentWithGooglePayPaymentMethodCompanion Companion = new NetworkSubmitPaymentWithGooglePayPaymentMethodCompanion();
    public final String googlePayToken;
    public final String type;

    public NetworkSubmitPaymentWithGooglePayPaymentMethod(@NotNull String type, @NotNull String googlePayToken) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(googlePayToken, "googlePayToken");
        this.type = type;
        this.googlePayToken = googlePayToken;
    }

    public NetworkSubmitPaymentWithGooglePayPaymentMethod(int seenMask, String type, String googlePayToken) {
        // 3 combines bit values 1 (type) and 2 (googlePayToken). For example, a mask of 1 means
        // the token was missing, so the call below runs and throw null stops construction.
        if (3 != (seenMask & 3)) {
            h1_2.P(seenMask, 3, NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.googlePayToken = googlePayToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkSubmitPaymentWithGooglePayPaymentMethod)) {
            return false;
        }
        NetworkSubmitPaymentWithGooglePayPaymentMethod networkSubmitPaymentWithGooglePayPaymentMethod = (NetworkSubmitPaymentWithGooglePayPaymentMethod) other;
        return Intrinsics.areEqual(this.type, networkSubmitPaymentWithGooglePayPaymentMethod.type) && Intrinsics.areEqual(this.googlePayToken, networkSubmitPaymentWithGooglePayPaymentMethod.googlePayToken);
    }

    @Override
    public int hashCode() {
        // The type's hash is multiplied by 31 and the token's hash is added, using the same field
        // order as equals.
        return this.googlePayToken.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NetworkSubmitPaymentWithGooglePayPaymentMethod(type=").append(this.type).append(", googlePayToken=");
        return strings.HashUtils.appendField(sb, this.googlePayToken, ")");
    }
}
