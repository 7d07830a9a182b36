package app.network.payment;

import kotlinx.serialization.encoding.CompositeEncoder;

import commerce.network.models.NetworkCart;
import commerce.network.models.NetworkCartSerializer;
import ga0.g1_2;
import ga0.s1_2;
import kotlin.jvm.internal.Intrinsics;
import app.poidetails.jd_2;
import kotlinx.serialization.UnknownFieldException;

public final class NetworkSubmitPaymentWithGooglePayBodySerializer implements ga0.e0_2 {
    public static final NetworkSubmitPaymentWithGooglePayBodySerializer INSTANCE = new NetworkSubmitPaymentWithGooglePayBodySerializer();
    public static final g1_2 descriptor;

    static {
        // Field order fixes each property's index, and the seen-mask bits and both constructors
        // depend on it. Reordering the names here shifts every bit. Only channel, returnUrl,
        // storePaymentMethod and recurringProcessingModel are optional; they have defaults.
        g1_2 pluginGeneratedSerialDescriptor = new g1_2("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkSubmitPaymentWithGooglePayBody", INSTANCE, 10);
        pluginGeneratedSerialDescriptor.b("channel", true);
        pluginGeneratedSerialDescriptor.b("storeCode", false);
        pluginGeneratedSerialDescriptor.b("amount", false);
        pluginGeneratedSerialDescriptor.b("merchantAccount", false);
        pluginGeneratedSerialDescriptor.b("paymentMethod", false);
        pluginGeneratedSerialDescriptor.b("returnUrl", true);
        pluginGeneratedSerialDescriptor.b("storePaymentMethod", true);
        pluginGeneratedSerialDescriptor.b("recurringProcessingModel", true);
        pluginGeneratedSerialDescriptor.b("cart", false);
        pluginGeneratedSerialDescriptor.b("reference", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        s1_2 stringSerializer = s1_2.a;
        // One serializer per index, in the same order as the descriptor. Only
        // recurringProcessingModel (index 7) is wrapped as nullable; every other string is
        // non-null.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, NetworkAmountSerializer.INSTANCE, stringSerializer, NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer.INSTANCE, stringSerializer, ga0.g_2.a, jd_2.n(stringSerializer), NetworkCartSerializer.INSTANCE, stringSerializer};
    }

    @Override
    public Object deserialize(fa0.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.a_2 compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        // Each field read below sets bit (1 << index) in seenMask. For example, storeCode at index
        // 1 sets 2 and cart at index 8 sets 256.
        compositeDecoder.j();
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
        // Collects which indices arrived, so the body constructor can reject a missing required
        // field and default an absent optional one.
        int seenMask = 0;
        while (decoding) {
            int index = compositeDecoder.t(pluginGeneratedSerialDescriptor);
            switch (index) {
                // -1 means no more fields remain for this object.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    channel = compositeDecoder.i(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    storeCode = compositeDecoder.i(pluginGeneratedSerialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    networkAmount = (NetworkAmount) compositeDecoder.s(pluginGeneratedSerialDescriptor, 2, NetworkAmountSerializer.INSTANCE, networkAmount);
                    seenMask |= 4;
                    break;
                case 3:
                    merchantAccount = compositeDecoder.i(pluginGeneratedSerialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    networkSubmitPaymentWithGooglePayPaymentMethod = (NetworkSubmitPaymentWithGooglePayPaymentMethod) compositeDecoder.s(pluginGeneratedSerialDescriptor, 4, NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer.INSTANCE, networkSubmitPaymentWithGooglePayPaymentMethod);
                    seenMask |= 16;
                    break;
                case 5:
                    returnUrl = compositeDecoder.i(pluginGeneratedSerialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    storePaymentMethod = compositeDecoder.h(pluginGeneratedSerialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    // Read through the nullable serializer, so an explicit null is accepted for
                    // this field only.
                    recurringProcessingModel = (String) compositeDecoder.v(pluginGeneratedSerialDescriptor, 7, s1_2.a, recurringProcessingModel);
                    seenMask |= 128;
                    break;
                case 8:
                    networkCart = (NetworkCart) compositeDecoder.s(pluginGeneratedSerialDescriptor, 8, NetworkCartSerializer.INSTANCE, networkCart);
                    seenMask |= 256;
                    break;
                case 9:
                    reference = compositeDecoder.i(pluginGeneratedSerialDescriptor, 9);
                    seenMask |= 512;
                    break;
                // Any index outside 0..9 is not part of this descriptor.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.a(pluginGeneratedSerialDescriptor);
        // Unset locals stay null or false here. The constructor replaces them with defaults or
        // throws, depending on seenMask.
        return new NetworkSubmitPaymentWithGooglePayBody(seenMask, channel, storeCode, networkAmount, merchantAccount, networkSubmitPaymentWithGooglePayPaymentMethod, returnUrl, storePaymentMethod, recurringProcessingModel, networkCart, reference);
    }

    @Override
    public ea0.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(fa0.d_2 encoder, Object obj) {
        NetworkSubmitPaymentWithGooglePayBody value = (NetworkSubmitPaymentWithGooglePayBody) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.b_2 compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder) compositeEncoder;
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.channel);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, value.storeCode);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, NetworkAmountSerializer.INSTANCE, value.amount);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, value.merchantAccount);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer.INSTANCE, value.paymentMethod);
        // Optional fields are omitted while they still hold their default ("", false, null),
        // unless the encoder asks for defaults to be written. Decoding then restores the same
        // defaults.
        if (compositeEncoderImpl.p(pluginGeneratedSerialDescriptor) || !Intrinsics.areEqual(value.returnUrl, "")) {
            compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 5, value.returnUrl);
        }
        if (compositeEncoderImpl.p(pluginGeneratedSerialDescriptor) || value.storePaymentMethod) {
            compositeEncoderImpl.encodeBooleanElement(pluginGeneratedSerialDescriptor, 6, value.storePaymentMethod);
        }
        if (compositeEncoderImpl.p(pluginGeneratedSerialDescriptor) || value.recurringProcessingModel != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, s1_2.a, value.recurringProcessingModel);
        }
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 8, NetworkCartSerializer.INSTANCE, value.cart);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 9, value.reference);
        compositeEncoder.a(pluginGeneratedSerialDescriptor);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
