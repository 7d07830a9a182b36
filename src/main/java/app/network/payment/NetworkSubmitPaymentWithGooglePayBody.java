/*
 * Models the request body for submitting a payment with a
 * NetworkSubmitPaymentWithGooglePayPaymentMethod. It bundles store code, amount, payment method,
 * cart and reference with fixed values for channel, merchant account, return URL, stored-payment
 * flag and recurring model. The five-argument constructor is for app code and fills in those fixed
 * values. The mask constructor is called by
 * NetworkSubmitPaymentWithGooglePayBodySerializer.deserialize; it applies the same defaults only
 * to optional elements whose bit is clear, and it takes merchantAccount from the input because
 * that element is required there. equals, hashCode and toString cover all ten fields.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

import commerce.network.models.NetworkCart;
import kotlin.jvm.internal.Intrinsics;
import app.poidetails.h1_2;

@kotlinx.serialization.Serializable
public final class NetworkSubmitPaymentWithGooglePayBody {
    @NotNull
    public static final NetworkSubmitPaymentWithGooglePayBodyCompanion Companion = new NetworkSubmitPaymentWithGooglePayBodyCompanion();
    public final NetworkAmount amount;
    public final NetworkCart cart;
    public final String channel;
    public final String merchantAccount;
    public final NetworkSubmitPaymentWithGooglePayPaymentMethod paymentMethod;
    public final String recurringProcessingModel;
    public final String reference;
    public final String returnUrl;
    public final String storeCode;
    public final boolean storePaymentMethod;

    /**
     * storeCode and reference are null-checked before assignment. channel, merchantAccount,
     * returnUrl, storePaymentMethod and recurringProcessingModel are set to constants, so bodies
     * built here differ only in the five arguments.
     */
    public NetworkSubmitPaymentWithGooglePayBody(@NotNull String storeCode, @NotNull NetworkAmount amount, @NotNull NetworkSubmitPaymentWithGooglePayPaymentMethod paymentMethod, @NotNull NetworkCart cart, @NotNull String reference) {
        Intrinsics.checkNotNullParameter(storeCode, "storeCode");
        Intrinsics.checkNotNullParameter(reference, "reference");
        this.channel = "android";
        this.storeCode = storeCode;
        this.amount = amount;
        // A fixed merchant account string. The mask constructor instead takes this value from the
        // decoded input.
        this.merchantAccount = "ExampleMerchantAccount";
        this.paymentMethod = paymentMethod;
        this.returnUrl = "";
        this.storePaymentMethod = false;
        this.recurringProcessingModel = null;
        this.cart = cart;
        this.reference = reference;
    }

    /**
     * Bit value 2 to the power n stands for descriptor element n. The required mask 798 is
     * therefore 2+4+8+16+256+512, covering elements 1 to 4, 8 and 9. The optional bit values 1,
     * 32, 64 and 128 choose between decoded values and defaults.
     */
    public NetworkSubmitPaymentWithGooglePayBody(int seenMask, String channel, String storeCode, NetworkAmount amount, String merchantAccount, NetworkSubmitPaymentWithGooglePayPaymentMethod paymentMethod, String returnUrl, boolean storePaymentMethod, String recurringProcessingModel, NetworkCart cart, String reference) {
        // Bits of the required fields: storeCode, amount, merchantAccount, paymentMethod, cart, reference
        if (798 != (seenMask & 798)) {
            h1_2.P(seenMask, 798, NetworkSubmitPaymentWithGooglePayBodySerializer.descriptor);
            throw null;
        }
        // Example: seenMask 798 leaves bit values 1, 32, 64 and 128 clear, so channel, returnUrl,
        // storePaymentMethod and recurringProcessingModel all take the same constants the app
        // constructor uses.
        if ((seenMask & 1) == 0) {
            this.channel = "android";
        } else {
            this.channel = channel;
        }
        // Required fields are copied without default handling because the mask check has already
        // passed.
        this.storeCode = storeCode;
        this.amount = amount;
        this.merchantAccount = merchantAccount;
        this.paymentMethod = paymentMethod;
        if ((seenMask & 32) == 0) {
            this.returnUrl = "";
        } else {
            this.returnUrl = returnUrl;
        }
        if ((seenMask & 64) == 0) {
            this.storePaymentMethod = false;
        } else {
            this.storePaymentMethod = storePaymentMethod;
        }
        if ((seenMask & 128) == 0) {
            this.recurringProcessingModel = null;
        } else {
            this.recurringProcessingModel = recurringProcessingModel;
        }
        this.cart = cart;
        this.reference = reference;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkSubmitPaymentWithGooglePayBody)) {
            return false;
        }
        NetworkSubmitPaymentWithGooglePayBody networkSubmitPaymentWithGooglePayBody = (NetworkSubmitPaymentWithGooglePayBody) other;
        // Compares all ten fields, with storePaymentMethod compared as a primitive.
        return Intrinsics.areEqual(this.channel, networkSubmitPaymentWithGooglePayBody.channel) && Intrinsics.areEqual(this.storeCode, networkSubmitPaymentWithGooglePayBody.storeCode) && Intrinsics.areEqual(this.amount, networkSubmitPaymentWithGooglePayBody.amount) && Intrinsics.areEqual(this.merchantAccount, networkSubmitPaymentWithGooglePayBody.merchantAccount) && Intrinsics.areEqual(this.paymentMethod, networkSubmitPaymentWithGooglePayBody.paymentMethod) && Intrinsics.areEqual(this.returnUrl, networkSubmitPaymentWithGooglePayBody.returnUrl) && this.storePaymentMethod == networkSubmitPaymentWithGooglePayBody.storePaymentMethod && Intrinsics.areEqual(this.recurringProcessingModel, networkSubmitPaymentWithGooglePayBody.recurringProcessingModel) && Intrinsics.areEqual(this.cart, networkSubmitPaymentWithGooglePayBody.cart) && Intrinsics.areEqual(this.reference, networkSubmitPaymentWithGooglePayBody.reference);
    }

    @Override
    public int hashCode() {
        // Folds channel, storeCode, amount, merchantAccount, paymentMethod, returnUrl and
        // storePaymentMethod in order through strings.HashUtils.hash with factor 31. The next line
        // adds recurringProcessingModel (0 when null), cart and reference, multiplying by 31
        // before each.
        int hash = strings.HashUtils.hash(this.storePaymentMethod, strings.HashUtils.hash(this.returnUrl, (this.paymentMethod.hashCode() + strings.HashUtils.hash(this.merchantAccount, (this.amount.hashCode() + strings.HashUtils.hash(this.storeCode, this.channel.hashCode() * 31, 31)) * 31, 31)) * 31, 31), 31);
        String model = this.recurringProcessingModel;
        return this.reference.hashCode() + ((this.cart.hashCode() + ((hash + (model == null ? 0 : model.hashCode())) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NetworkSubmitPaymentWithGooglePayBody(channel=");
        sb.append(this.channel);
        sb.append(", storeCode=");
        sb.append(this.storeCode);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", merchantAccount=");
        sb.append(this.merchantAccount);
        sb.append(", paymentMethod=");
        sb.append(this.paymentMethod);
        sb.append(", returnUrl=");
        sb.append(this.returnUrl);
        sb.append(", storePaymentMethod=");
        sb.append(this.storePaymentMethod);
        sb.append(", recurringProcessingModel=");
        sb.append(this.recurringProcessingModel);
        sb.append(", cart=");
        sb.append(this.cart);
        sb.append(", reference=");
        return strings.HashUtils.appendField(sb, this.reference, ")");
    }
}
