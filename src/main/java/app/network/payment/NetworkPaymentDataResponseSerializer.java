package app.network.payment;

import ga0.g1_2;
import ga0.s1_2;
import kotlin.jvm.internal.Intrinsics;
import app.poidetails.jd_2;

import kotlinx.serialization.UnknownFieldException;

public final class NetworkPaymentDataResponseSerializer implements ga0.e0_2 {
    public static final NetworkPaymentDataResponseSerializer INSTANCE = new NetworkPaymentDataResponseSerializer();
    public static final g1_2 descriptor;

    static {
        g1_2 pluginGeneratedSerialDescriptor = new g1_2("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkPaymentDataResponse", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.b("resultCode", false);
        pluginGeneratedSerialDescriptor.b("refusalReason", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // The result code serializer comes from the model's shared array, and both fields are
        // nullable, so a JSON null is accepted for either.
        return new kotlinx.serialization.KSerializer[]{jd_2.n(NetworkPaymentDataResponse.CHILD_SERIALIZERS[0]), jd_2.n(s1_2.a)};
    }

    @Override
    public Object deserialize(fa0.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.a_2 compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        // Taken from the model so decoding and encoding use the same result-code serializer.
        kotlinx.serialization.KSerializer[] childSerializers = NetworkPaymentDataResponse.CHILD_SERIALIZERS;
        compositeDecoder.j();
        NetworkPaymentResultCode resultCode = null;
        String refusalReason = null;
        boolean decoding = true;
        int seenMask = 0;
        // Bit 1 marks resultCode and bit 2 marks refusalReason. Only bit 1 is required by the
        // constructor.
        while (decoding) {
            int index = compositeDecoder.t(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                resultCode = (NetworkPaymentResultCode) compositeDecoder.v(pluginGeneratedSerialDescriptor, 0, childSerializers[0], resultCode);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                refusalReason = (String) compositeDecoder.v(pluginGeneratedSerialDescriptor, 1, s1_2.a, refusalReason);
                seenMask |= 2;
            }
        }
        compositeDecoder.a(pluginGeneratedSerialDescriptor);
        return new NetworkPaymentDataResponse(seenMask, resultCode, refusalReason);
    }

    @Override
    public ea0.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(fa0.d_2 encoder, Object obj) {
        NetworkPaymentDataResponse value = (NetworkPaymentDataResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.b_2 compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        compositeEncoder.m(pluginGeneratedSerialDescriptor, 0, NetworkPaymentDataResponse.CHILD_SERIALIZERS[0], value.resultCode);
        // refusalReason is left out while null unless the encoder asks for defaults to be written.
        if (compositeEncoder.p(pluginGeneratedSerialDescriptor) || value.refusalReason != null) {
            compositeEncoder.m(pluginGeneratedSerialDescriptor, 1, s1_2.a, value.refusalReason);
        }
        compositeEncoder.a(pluginGeneratedSerialDescriptor);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
