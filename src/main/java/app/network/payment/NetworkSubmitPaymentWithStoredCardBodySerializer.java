/*
 * Converts NetworkSubmitPaymentWithStoredCardBody to and from kotlinx.serialization formats
 * through one shared INSTANCE and a ten-element descriptor. deserialize reads elements in any
 * order the decoder reports them. It stores each one in a local, marks its bit in a mask, and
 * passes everything to the body's bitmask constructor. That constructor rejects input missing any
 * of the six required elements and restores defaults for the four optional ones. serialize writes
 * every element except returnUrl, which it drops when it equals "" unless the format encodes
 * defaults. Descriptor order, childSerializers order, the decode cases and the constructor bits
 * must stay aligned.
 */
package app.network.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.UnknownFieldException;

import commerce.network.models.NetworkCart;
import commerce.network.models.NetworkCartSerializer;

public final class NetworkSubmitPaymentWithStoredCardBodySerializer implements GeneratedSerializer {
    public static final NetworkSubmitPaymentWithStoredCardBodySerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers are listed in element index order. None is nullable, so amount,
        // paymentMethod and cart are decoded and encoded as non-null structures.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, NetworkAmountSerializer.INSTANCE, StringSerializer.INSTANCE, NetworkSubmitPaymentWithStoredCardPaymentMethodSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, NetworkCartSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        NetworkAmount networkAmount;
        NetworkCart networkCart;
        NetworkSubmitPaymentWithStoredCardPaymentMethod networkSubmitPaymentWithStoredCardPaymentMethod;
        String str;
        String str2;
        String str3;
        String str4;
        boolean z;
        String str5;
        int i;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        NetworkAmount networkAmount2 = null;
        NetworkCart networkCart2 = null;
        String str6 = null;
        String str7 = null;
        NetworkSubmitPaymentWithStoredCardPaymentMethod networkSubmitPaymentWithStoredCardPaymentMethod2 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        int i2 = 0;
        // z2 starts false. If storePaymentMethod is absent, bit 128 stays clear and the
        // constructor substitutes true, so this starting value never reaches the object.
        boolean z2 = false;
        boolean z3 = true;
        // Each decoded index sets bit 1 << index in i2. The loop ends when decodeElementIndex
        // returns -1.
        while (z3) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z3 = false;
                    continue;
                case 0:
                    str6 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i2 |= 1;
                    continue;
                case 1:
                    str7 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    i2 |= 2;
                    continue;
                case 2:
                    // amount, paymentMethod and cart are decoded by their own serializers, with
                    // the current local passed in as the previous value.
                    networkAmount2 = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, NetworkAmountSerializer.INSTANCE, networkAmount2);
                    i2 |= 4;
                    continue;
                case 3:
                    str8 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    i2 |= 8;
                    continue;
                case 4:
                    networkSubmitPaymentWithStoredCardPaymentMethod2 = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, NetworkSubmitPaymentWithStoredCardPaymentMethodSerializer.INSTANCE, networkSubmitPaymentWithStoredCardPaymentMethod2);
                    i2 |= 16;
                    continue;
                case 5:
                    str9 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
                    i2 |= 32;
                    continue;
                case 6:
                    str10 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 6);
                    i2 |= 64;
                    continue;
                case 7:
                    // Boolean elements use decodeBooleanElement and bit 128, the only primitive
                    // element in this body.
                    z2 = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 7);
                    i2 |= 128;
                    continue;
                case 8:
                    str11 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 8);
                    i2 |= 256;
                    continue;
                case 9:
                    networkCart2 = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 9, NetworkCartSerializer.INSTANCE, networkCart2);
                    i2 |= 512;
                    continue;
                default:
                    // An index outside 0 to 9 aborts the decode.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        str = str6;
        str2 = str8;
        str3 = str10;
        str4 = str9;
        z = z2;
        str5 = str7;
        networkSubmitPaymentWithStoredCardPaymentMethod = networkSubmitPaymentWithStoredCardPaymentMethod2;
        i = i2;
        networkAmount = networkAmount2;
        networkCart = networkCart2;
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // The arguments map the locals back to constructor order: channel (str6), storeCode
        // (str7), amount, merchantAccount (str8), paymentMethod, reference (str9), returnUrl
        // (str10), storePaymentMethod, recurringProcessingModel (str11), cart.
        return new NetworkSubmitPaymentWithStoredCardBody(i, str, str5, networkAmount, str2, networkSubmitPaymentWithStoredCardPaymentMethod, str4, str3, z, str11, networkCart);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkSubmitPaymentWithStoredCardBody networkSubmitPaymentWithStoredCardBody = (NetworkSubmitPaymentWithStoredCardBody) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkSubmitPaymentWithStoredCardBody, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = beginStructure;
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, networkSubmitPaymentWithStoredCardBody.channel);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, networkSubmitPaymentWithStoredCardBody.storeCode);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, NetworkAmountSerializer.INSTANCE, networkSubmitPaymentWithStoredCardBody.amount);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, networkSubmitPaymentWithStoredCardBody.merchantAccount);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, NetworkSubmitPaymentWithStoredCardPaymentMethodSerializer.INSTANCE, networkSubmitPaymentWithStoredCardBody.paymentMethod);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 5, networkSubmitPaymentWithStoredCardBody.reference);
        // returnUrl is left out when it equals the default "" unless the format encodes defaults.
        // A decoder then never sees index 6, and the body constructor restores "".
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || !Intrinsics.areEqual(networkSubmitPaymentWithStoredCardBody.returnUrl, "")) {
            compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 6, networkSubmitPaymentWithStoredCardBody.returnUrl);
        }
        // storePaymentMethod and recurringProcessingModel are optional in the descriptor but are
        // always written, as channel is.
        compositeEncoderImpl.encodeBooleanElement(pluginGeneratedSerialDescriptor, 7, networkSubmitPaymentWithStoredCardBody.storePaymentMethod);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 8, networkSubmitPaymentWithStoredCardBody.recurringProcessingModel);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 9, NetworkCartSerializer.INSTANCE, networkSubmitPaymentWithStoredCardBody.cart);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        NetworkSubmitPaymentWithStoredCardBodySerializer networkSubmitPaymentWithStoredCardBodySerializer = new NetworkSubmitPaymentWithStoredCardBodySerializer();
        INSTANCE = networkSubmitPaymentWithStoredCardBodySerializer;
        // INSTANCE is set before the descriptor is built, because the descriptor holds the
        // serializer. The 10 is the element count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkSubmitPaymentWithStoredCardBody", networkSubmitPaymentWithStoredCardBodySerializer, 10);
        // The elements marked optional are channel, returnUrl, storePaymentMethod and
        // recurringProcessingModel, which are exactly those outside the body's required mask 574.
        // The order of these calls fixes the indices used by encode and decode.
        pluginGeneratedSerialDescriptor.addElement("channel", true);
        pluginGeneratedSerialDescriptor.addElement("storeCode", false);
        pluginGeneratedSerialDescriptor.addElement("amount", false);
        pluginGeneratedSerialDescriptor.addElement("merchantAccount", false);
        pluginGeneratedSerialDescriptor.addElement("paymentMethod", false);
        pluginGeneratedSerialDescriptor.addElement("reference", false);
        pluginGeneratedSerialDescriptor.addElement("returnUrl", true);
        pluginGeneratedSerialDescriptor.addElement("storePaymentMethod", true);
        pluginGeneratedSerialDescriptor.addElement("recurringProcessingModel", true);
        pluginGeneratedSerialDescriptor.addElement("cart", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
