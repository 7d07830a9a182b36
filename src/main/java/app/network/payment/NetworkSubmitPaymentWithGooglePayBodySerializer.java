/*
 * Converts NetworkSubmitPaymentWithGooglePayBody to and from kotlinx.serialization form using a
 * ten-element descriptor whose order, from channel at 0 to reference at 9, fixes the index at
 * which each field is read and written. deserialize collects values into locals while recording
 * one bit per element in seenMask, then passes everything to the mask constructor, which checks
 * the six required elements and fills defaults for the four optional ones. serialize writes
 * elements in index order and leaves out returnUrl, storePaymentMethod or recurringProcessingModel
 * when they hold their default, unless the encoder asks for defaults. Amount, payment method and
 * cart go through their own serializers.
 */
package app.network.payment;

import kotlinx.serialization.encoding.CompositeEncoder;

import commerce.network.models.NetworkCart;
import commerce.network.models.NetworkCartSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class NetworkSubmitPaymentWithGooglePayBodySerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final NetworkSubmitPaymentWithGooglePayBodySerializer INSTANCE = new NetworkSubmitPaymentWithGooglePayBodySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 10 must equal the number of addElement calls. Each element's position is its
        // index in childSerializers, deserialize and serialize. The true flags mark channel,
        // returnUrl, storePaymentMethod and recurringProcessingModel as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkSubmitPaymentWithGooglePayBody", INSTANCE, 10);
        pluginGeneratedSerialDescriptor.addElement("channel", true);
        pluginGeneratedSerialDescriptor.addElement("storeCode", false);
        pluginGeneratedSerialDescriptor.addElement("amount", false);
        pluginGeneratedSerialDescriptor.addElement("merchantAccount", false);
        pluginGeneratedSerialDescriptor.addElement("paymentMethod", false);
        pluginGeneratedSerialDescriptor.addElement("returnUrl", true);
        pluginGeneratedSerialDescriptor.addElement("storePaymentMethod", true);
        pluginGeneratedSerialDescriptor.addElement("recurringProcessingModel", true);
        pluginGeneratedSerialDescriptor.addElement("cart", false);
        pluginGeneratedSerialDescriptor.addElement("reference", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array positions match descriptor indices. Only index 7, recurringProcessingModel, is
        // wrapped as nullable, matching its nullable decode and encode calls.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, NetworkAmountSerializer.INSTANCE, stringSerializer, NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer.INSTANCE, stringSerializer, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), NetworkCartSerializer.INSTANCE, stringSerializer};
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Its return value is ignored, so decoding always runs through the index loop.
        compositeDecoder.decodeSequentially();
        // Locals start at null or false. An unseen element keeps that value, and the constructor
        // replaces it with a default only for optional elements.
        NetworkAmount networkAmount = null;
        NetworkSubmitPaymentWithGooglePayPaymentMethod networkSubmitPaymentWithGooglePayPaymentMethod = null;
        String channel = null;
        String storeCode = null;
        String merchantAccount = null;
        String returnUrl = null;
        NetworkCart networkCart = null;
        String reference = null;
        String recurringProcessingModel = null;
        boolean storePaymentMethod = false;
        boolean decoding = true;
        int seenMask = 0;
        while (decoding) {
            // Each case stores one element and sets the mask bit equal to 2 raised to its index;
            // for example, case 8 sets 256. -1 ends the loop, and an index outside 0 to 9 throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    channel = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    storeCode = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // Nested objects pass the earlier value in, so a repeated element is decoded
                    // with it as the old value.
                    networkAmount = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, NetworkAmountSerializer.INSTANCE, networkAmount);
                    seenMask |= 4;
                    break;
                case 3:
                    merchantAccount = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    networkSubmitPaymentWithGooglePayPaymentMethod = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer.INSTANCE, networkSubmitPaymentWithGooglePayPaymentMethod);
                    seenMask |= 16;
                    break;
                case 5:
                    returnUrl = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    storePaymentMethod = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    // The nullable decode lets an explicit null still set bit 128 while leaving
                    // the model null.
                    recurringProcessingModel = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, recurringProcessingModel);
                    seenMask |= 128;
                    break;
                case 8:
                    networkCart = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 8, NetworkCartSerializer.INSTANCE, networkCart);
                    seenMask |= 256;
                    break;
                case 9:
                    reference = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 9);
                    seenMask |= 512;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Example: decoding storeCode, amount, merchantAccount, paymentMethod, cart and reference
        // gives mask 798, which passes, and the four optional fields get their defaults. Dropping
        // cart gives 542, which fails the required check.
        return new NetworkSubmitPaymentWithGooglePayBody(seenMask, channel, storeCode, networkAmount, merchantAccount, networkSubmitPaymentWithGooglePayPaymentMethod, returnUrl, storePaymentMethod, recurringProcessingModel, networkCart, reference);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        NetworkSubmitPaymentWithGooglePayBody value = (NetworkSubmitPaymentWithGooglePayBody) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = compositeEncoder;
        // Elements 0 to 4 are written with no default check, including channel.
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.channel);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, value.storeCode);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, NetworkAmountSerializer.INSTANCE, value.amount);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, value.merchantAccount);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer.INSTANCE, value.paymentMethod);
        // returnUrl is left out when it equals its default empty string, unless the encoder emits
        // defaults, so a body from the app constructor omits it.
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || !Intrinsics.areEqual(value.returnUrl, "")) {
            compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 5, value.returnUrl);
        }
        // Only true is written unless defaults are requested, since false is the default.
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || value.storePaymentMethod) {
            compositeEncoderImpl.encodeBooleanElement(pluginGeneratedSerialDescriptor, 6, value.storePaymentMethod);
        }
        // A null model is left out unless defaults are requested.
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7) || value.recurringProcessingModel != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, value.recurringProcessingModel);
        }
        // Written last, at descriptor indices 8 and 9.
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 8, NetworkCartSerializer.INSTANCE, value.cart);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 9, value.reference);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
