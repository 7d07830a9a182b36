/*
 * Holds the request body for paying with a stored card: store code, amount, the stored-card
 * payment method, reference and cart. It also carries channel, merchant account, return URL, a
 * store-payment-method flag and a recurring processing model. Callers use the five-argument
 * constructor, which sets those extra fields to fixed values.
 * NetworkSubmitPaymentWithStoredCardBodySerializer uses the bitmask constructor, which takes
 * decoded values and falls back to the same fixed values only for optional elements that were
 * absent. merchantAccount is required on that path and has no fallback there.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import commerce.network.models.NetworkCart;

@Serializable
public final class NetworkSubmitPaymentWithStoredCardBody {
    @NotNull
    public static final NetworkSubmitPaymentWithStoredCardBodyCompanion Companion = new NetworkSubmitPaymentWithStoredCardBodyCompanion();
    public final NetworkAmount amount;
    public final String channel;
    public final NetworkCart cart;
    public final String merchantAccount;
    public final NetworkSubmitPaymentWithStoredCardPaymentMethod paymentMethod;
    public final String recurringProcessingModel;
    public final String reference;
    public final String returnUrl;
    public final String storeCode;
    public final boolean storePaymentMethod;

    /**
     * checkNotNullParameter covers storeCode, reference and cart. Callers must also pass non-null
     * amount and paymentMethod, because hashCode dereferences both.
     */
    public NetworkSubmitPaymentWithStoredCardBody(String storeCode, NetworkAmount networkAmount, NetworkSubmitPaymentWithStoredCardPaymentMethod networkSubmitPaymentWithStoredCardPaymentMethod, String reference, NetworkCart networkCart) {
        Intrinsics.checkNotNullParameter(storeCode, "storeCode");
        Intrinsics.checkNotNullParameter(reference, "reference");
        Intrinsics.checkNotNullParameter(networkCart, "cart");
        this.channel = "android";
        this.storeCode = storeCode;
        this.amount = networkAmount;
        this.merchantAccount = "YOUR_MERCHANT_ACCOUNT";
        this.paymentMethod = networkSubmitPaymentWithStoredCardPaymentMethod;
        this.reference = reference;
        // An empty returnUrl matches the serializer's default check, so by default this value is
        // left out of the encoded output.
        this.returnUrl = "";
        this.storePaymentMethod = true;
        this.recurringProcessingModel = "CardOnFile";
        this.cart = networkCart;
    }

    /**
     * Bit i of seen marks descriptor element i as read: channel 0, storeCode 1, amount 2,
     * merchantAccount 3, paymentMethod 4, reference 5, returnUrl 6, storePaymentMethod 7,
     * recurringProcessingModel 8, cart 9.
     */
    public NetworkSubmitPaymentWithStoredCardBody(int seen, String channel, String storeCode, NetworkAmount amount, String merchantAccount, NetworkSubmitPaymentWithStoredCardPaymentMethod paymentMethod, String reference, String returnUrl, boolean storePaymentMethod, String recurringProcessingModel, NetworkCart networkCart) {
        // 574 = 2 + 4 + 8 + 16 + 32 + 512, the six required elements. For example, seen 1023
        // passes, but seen 511 (no cart) gives 511 & 574 = 62 and throws.
        if (574 != (seen & 574)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 574, NetworkSubmitPaymentWithStoredCardBodySerializer.descriptor);
            throw null;
        }
        // Only channel and the three fields below fall back when absent. All other fields take the
        // argument as passed, and the mask check above guarantees it was decoded.
        if ((seen & 1) == 0) this.channel = "android";
        else this.channel = channel;
        this.storeCode = storeCode;
        this.amount = amount;
        this.merchantAccount = merchantAccount;
        this.paymentMethod = paymentMethod;
        this.reference = reference;
        // Bits 64, 128 and 256 choose between the decoded value and the defaults "", true and
        // "CardOnFile", which match the five-argument constructor.
        if ((seen & 64) == 0) this.returnUrl = "";
        else this.returnUrl = returnUrl;
        if ((seen & 128) == 0) this.storePaymentMethod = true;
        else this.storePaymentMethod = storePaymentMethod;
        if ((seen & 256) == 0) this.recurringProcessingModel = "CardOnFile";
        else this.recurringProcessingModel = recurringProcessingModel;
        this.cart = networkCart;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkSubmitPaymentWithStoredCardBody)) {
            return false;
        }
        NetworkSubmitPaymentWithStoredCardBody networkSubmitPaymentWithStoredCardBody = (NetworkSubmitPaymentWithStoredCardBody) other;
        if (!Intrinsics.areEqual(this.channel, networkSubmitPaymentWithStoredCardBody.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storeCode, networkSubmitPaymentWithStoredCardBody.storeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, networkSubmitPaymentWithStoredCardBody.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantAccount, networkSubmitPaymentWithStoredCardBody.merchantAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMethod, networkSubmitPaymentWithStoredCardBody.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reference, networkSubmitPaymentWithStoredCardBody.reference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.returnUrl, networkSubmitPaymentWithStoredCardBody.returnUrl)) {
            return false;
        }
        // storePaymentMethod is a primitive boolean, so it is compared with != rather than
        // areEqual.
        if (this.storePaymentMethod != networkSubmitPaymentWithStoredCardBody.storePaymentMethod) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recurringProcessingModel, networkSubmitPaymentWithStoredCardBody.recurringProcessingModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cart, networkSubmitPaymentWithStoredCardBody.cart)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields from channel to cart into one hash with strings.HashUtils.hash and
        // multiplier 31. amount, paymentMethod and cart are dereferenced directly.
        return this.cart.hashCode() + strings.HashUtils.hash(this.recurringProcessingModel, strings.HashUtils.hash(this.storePaymentMethod, strings.HashUtils.hash(this.returnUrl, strings.HashUtils.hash(this.reference, (this.paymentMethod.hashCode() + strings.HashUtils.hash(this.merchantAccount, (this.amount.hashCode() + strings.HashUtils.hash(this.storeCode, this.channel.hashCode() * 31, 31)) * 31, 31)) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("NetworkSubmitPaymentWithStoredCardBody(channel=");
        m.append(this.channel);
        m.append(", storeCode=");
        m.append(this.storeCode);
        m.append(", amount=");
        m.append(this.amount);
        m.append(", merchantAccount=");
        m.append(this.merchantAccount);
        m.append(", paymentMethod=");
        m.append(this.paymentMethod);
        m.append(", reference=");
        m.append(this.reference);
        m.append(", returnUrl=");
        m.append(this.returnUrl);
        m.append(", storePaymentMethod=");
        m.append(this.storePaymentMethod);
        m.append(", recurringProcessingModel=");
        m.append(this.recurringProcessingModel);
        m.append(", cart=");
        m.append(this.cart);
        m.append(")");
        return m.toString();
    }
}
