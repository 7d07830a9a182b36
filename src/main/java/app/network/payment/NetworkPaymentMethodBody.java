package app.network.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
/**
 * Request body for looking up payment methods. amount and reference may be null.
 */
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
     * This constructor is used by the serializer. 14 is 2 + 4 + 8, which are the bits for
     * storeCode, merchantAccount and countryCode, and all three must be present.
     */
    public NetworkPaymentMethodBody(int i, String str, String str2, String str3, String str4, NetworkPaymentMethodAmount networkPaymentMethodAmount, String str5) {
        if (14 != (i & 14)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 14, NetworkPaymentMethodBodySerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) this.channel = "android";
        else this.channel = str;
        this.storeCode = str2;
        this.merchantAccount = str3;
        this.countryCode = str4;
        // When amount or reference is absent from the input, it becomes null. This matches the
        // public constructor and the encoder's omission rule.
        if ((i & 16) == 0) this.amount = null;
        else this.amount = networkPaymentMethodAmount;
        if ((i & 32) == 0) this.reference = null;
        else this.reference = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkPaymentMethodBody)) {
            return false;
        }
        NetworkPaymentMethodBody networkPaymentMethodBody = (NetworkPaymentMethodBody) obj;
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
        int b = strings.HashUtils.hash(this.countryCode, strings.HashUtils.hash(this.merchantAccount, strings.HashUtils.hash(this.storeCode, this.channel.hashCode() * 31, 31), 31), 31);
        NetworkPaymentMethodAmount networkPaymentMethodAmount = this.amount;
        // Only amount.currency goes into the hash, so two amounts that differ elsewhere can still
        // share a hash. A null amount contributes 0.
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
     * channel and merchantAccount are fixed here, and amount and reference are always null.
     */
    public NetworkPaymentMethodBody(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "storeCode");
        Intrinsics.checkNotNullParameter(str2, "countryCode");
        this.channel = "android";
        this.storeCode = str;
        this.merchantAccount = "YOUR_MERCHANT_ACCOUNT";
        this.countryCode = str2;
        this.amount = null;
        this.reference = null;
    }
}
