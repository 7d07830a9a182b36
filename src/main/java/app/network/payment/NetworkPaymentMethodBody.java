/*
 * Holds a serializable request body made of channel, store code, merchant account, country code,
 * an optional amount and an optional reference, as an immutable value with field-wise equals,
 * hashCode and toString. Callers build it through the two-argument constructor, which fixes
 * channel and merchantAccount and leaves amount and reference null.
 * NetworkPaymentMethodBodySerializer builds it through the bitmask constructor after decoding. The
 * Companion field hands out that serializer.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
@Serializable
public final class NetworkPaymentMethodBody {
    @NotNull
    public static final NetworkPaymentMethodBodyCompanion Companion = new NetworkPaymentMethodBodyCompanion();
    public final NetworkPaymentMethodAmount amount;
    public final String channel;
    public final String countryCode;
    public final String merchantAccount;
    public final String reference;
    public final String storeCode;

    /**
     * The deserializer calls this constructor with seen, where bit i is set when descriptor
     * element i was read (channel 0, storeCode 1, merchantAccount 2, countryCode 3, amount 4,
     * reference 5). A field whose bit is clear gets its default instead of the passed argument.
     */
    public NetworkPaymentMethodBody(int seen, String channel, String storeCode, String merchantAccount, String countryCode, NetworkPaymentMethodAmount networkPaymentMethodAmount, String reference) {
        // 14 is bits 1 to 3, the three required elements. For example, seen 15 passes, while seen
        // 13 (storeCode absent) gives 13 & 14 = 12, so the missing-field exception is thrown.
        if (14 != (seen & 14)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 14, NetworkPaymentMethodBodySerializer.descriptor);
            throw null;
        }
        // An absent channel falls back to "android", the same value the two-argument constructor
        // sets.
        if ((seen & 1) == 0) this.channel = "android";
        else this.channel = channel;
        this.storeCode = storeCode;
        this.merchantAccount = merchantAccount;
        this.countryCode = countryCode;
        // Absent amount and reference stay null, so equality and hashing treat "not sent" and
        // "sent as null" alike.
        if ((seen & 16) == 0) this.amount = null;
        else this.amount = networkPaymentMethodAmount;
        if ((seen & 32) == 0) this.reference = null;
        else this.reference = reference;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkPaymentMethodBody)) {
            return false;
        }
        NetworkPaymentMethodBody networkPaymentMethodBody = (NetworkPaymentMethodBody) other;
        if (!Intrinsics.areEqual(this.channel, networkPaymentMethodBody.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storeCode, networkPaymentMethodBody.storeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantAccount, networkPaymentMethodBody.merchantAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, networkPaymentMethodBody.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, networkPaymentMethodBody.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reference, networkPaymentMethodBody.reference)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains strings.HashUtils.hash calls with multiplier 31 over channel, storeCode,
        // merchantAccount and countryCode. channel is dereferenced directly, so it must be
        // non-null.
        int b = strings.HashUtils.hash(this.countryCode, strings.HashUtils.hash(this.merchantAccount, strings.HashUtils.hash(this.storeCode, this.channel.hashCode() * 31, 31), 31), 31);
        NetworkPaymentMethodAmount networkPaymentMethodAmount = this.amount;
        // amount contributes only its currency's hash, or 0 when amount is null, although equals
        // compares the whole amount. reference adds its own hash, or 0, in the same way.
        int i = (b + (networkPaymentMethodAmount == null ? 0 : networkPaymentMethodAmount.currency.hashCode())) * 31;
        String str = this.reference;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("NetworkPaymentMethodBody(channel=");
        m.append(this.channel);
        m.append(", storeCode=");
        m.append(this.storeCode);
        m.append(", merchantAccount=");
        m.append(this.merchantAccount);
        m.append(", countryCode=");
        m.append(this.countryCode);
        m.append(", amount=");
        m.append(this.amount);
        m.append(", reference=");
        return strings.HashUtils.appendField(m, this.reference, ")");
    }

    /**
     * Constructor for callers. checkNotNullParameter throws if storeCode or countryCode is null.
     * channel is set to "android", merchantAccount is set to a fixed string, and neither amount
     * nor reference is set.
     */
    public NetworkPaymentMethodBody(String storeCode, String countryCode) {
        Intrinsics.checkNotNullParameter(storeCode, "storeCode");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.channel = "android";
        this.storeCode = storeCode;
        this.merchantAccount = "YOUR_MERCHANT_ACCOUNT";
        this.countryCode = countryCode;
        this.amount = null;
        this.reference = null;
    }
}
