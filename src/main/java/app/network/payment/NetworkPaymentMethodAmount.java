/*
 * Wraps one required currency string decoded by NetworkPaymentMethodAmountSerializer, with equals,
 * hashCode and toString based on that string.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import app.poidetails.h1_2;

@kotlinx.serialization.Serializable
public final class NetworkPaymentMethodAmount {
    @NotNull
    public static final NetworkPaymentMethodAmountCompanion Companion = new NetworkPaymentMethodAmountCompanion();
    public final String currency;

    public NetworkPaymentMethodAmount(int seenMask, String currency) {
        // Bit value 1 marks currency as seen. Without it, the call below runs and throw null stops
        // construction.
        if (1 != (seenMask & 1)) {
            h1_2.P(seenMask, 1, NetworkPaymentMethodAmountSerializer.descriptor);
            throw null;
        }
        this.currency = currency;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof NetworkPaymentMethodAmount) && Intrinsics.areEqual(this.currency, ((NetworkPaymentMethodAmount) other).currency);
    }

    @Override
    public int hashCode() {
        // Uses the currency's own hash, which keeps it consistent with equals comparing only
        // currency.
        return this.currency.hashCode();
    }

    @Override
    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("NetworkPaymentMethodAmount(currency="), this.currency, ")");
    }
}
