package app.network.payment;

import kotlinx.serialization.encoding.CompositeEncoder;

import ga0.g1_2;
import ga0.s1_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

public final class NetworkPaymentMethodAmountSerializer implements ga0.e0_2 {
    public static final NetworkPaymentMethodAmountSerializer INSTANCE = new NetworkPaymentMethodAmountSerializer();
    public static final g1_2 descriptor;

    static {
        // A single required field, so the required mask is 1.
        g1_2 pluginGeneratedSerialDescriptor = new g1_2("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkPaymentMethodAmount", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.b("currency", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{s1_2.a};
    }

    @Override
    public Object deserialize(fa0.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.a_2 compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        compositeDecoder.j();
        String currency = null;
        boolean decoding = true;
        int seenMask = 0;
        while (decoding) {
            int index = compositeDecoder.t(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                // currency is the only known index; every other index throws.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                currency = compositeDecoder.i(pluginGeneratedSerialDescriptor, 0);
                // The model constructor throws unless this bit is set.
                seenMask |= 1;
            }
        }
        compositeDecoder.a(pluginGeneratedSerialDescriptor);
        return new NetworkPaymentMethodAmount(seenMask, currency);
    }

    @Override
    public ea0.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(fa0.d_2 encoder, Object obj) {
        NetworkPaymentMethodAmount value = (NetworkPaymentMethodAmount) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.b_2 compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        ((CompositeEncoder) compositeEncoder).y(pluginGeneratedSerialDescriptor, 0, value.currency);
        compositeEncoder.a(pluginGeneratedSerialDescriptor);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
