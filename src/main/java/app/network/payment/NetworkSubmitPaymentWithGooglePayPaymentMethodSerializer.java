package app.network.payment;

import kotlinx.serialization.encoding.CompositeEncoder;

import ga0.g1_2;
import ga0.s1_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

public final class NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer implements ga0.e0_2 {
    public static final NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer INSTANCE = new NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer();
    public static final g1_2 descriptor;

    static {
        // Both fields are required, giving a required mask of 3 in the model constructor.
        g1_2 pluginGeneratedSerialDescriptor = new g1_2("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkSubmitPaymentWithGooglePayPaymentMethod", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.b("type", false);
        pluginGeneratedSerialDescriptor.b("googlePayToken", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        s1_2 stringSerializer = s1_2.a;
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(fa0.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.a_2 compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        // Bit 1 marks type and bit 2 marks googlePayToken.
        compositeDecoder.j();
        String googlePayToken = null;
        String type = null;
        boolean decoding = true;
        int seenMask = 0;
        while (decoding) {
            int index = compositeDecoder.t(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                type = compositeDecoder.i(pluginGeneratedSerialDescriptor, 0);
                seenMask |= 1;
            } else {
                // Only indices 0 and 1 exist, so anything else is rejected.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                googlePayToken = compositeDecoder.i(pluginGeneratedSerialDescriptor, 1);
                seenMask |= 2;
            }
        }
        compositeDecoder.a(pluginGeneratedSerialDescriptor);
        return new NetworkSubmitPaymentWithGooglePayPaymentMethod(seenMask, type, googlePayToken);
    }

    @Override
    public ea0.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(fa0.d_2 encoder, Object obj) {
        NetworkSubmitPaymentWithGooglePayPaymentMethod value = (NetworkSubmitPaymentWithGooglePayPaymentMethod) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.b_2 compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder) compositeEncoder;
        // Both values are always written; neither has a default to omit.
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.type);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, value.googlePayToken);
        compositeEncoder.a(pluginGeneratedSerialDescriptor);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
