/*
 * Converts NetworkSubmitPaymentWithStoredCardPaymentMethod to and from kotlinx.serialization
 * formats using one shared INSTANCE and a three-element descriptor: storedPaymentMethodId, type
 * and cvc. deserialize reads the string elements by index into locals and a bitmask. The method's
 * bitmask constructor then rejects input missing any of the three. serialize writes all three
 * strings in index order and never skips one.
 */
package app.network.payment;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkSubmitPaymentWithStoredCardPaymentMethodSerializer implements GeneratedSerializer {
    public static final NetworkSubmitPaymentWithStoredCardPaymentMethodSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // All three elements are plain non-null strings, in descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        String str = null;
        String str2 = null;
        String str3 = null;
        int i = 0;
        boolean z = true;
        // Each recognised index stores its string and sets bit 1 << index in i. A repeated element
        // overwrites the earlier value, and -1 ends the loop.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                i |= 2;
            } else if (decodeElementIndex != 2) {
                // Any index other than 0, 1 or 2 aborts decoding.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str3 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                i |= 4;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Locals are already in constructor order. An absent element leaves its bit clear, and the
        // constructor's mask check of 7 throws.
        return new NetworkSubmitPaymentWithStoredCardPaymentMethod(i, str, str2, str3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkSubmitPaymentWithStoredCardPaymentMethod networkSubmitPaymentWithStoredCardPaymentMethod = (NetworkSubmitPaymentWithStoredCardPaymentMethod) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkSubmitPaymentWithStoredCardPaymentMethod, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = beginStructure;
        // Each value is written without a default check, because the descriptor marks no element
        // optional.
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, networkSubmitPaymentWithStoredCardPaymentMethod.storedPaymentMethodId);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, networkSubmitPaymentWithStoredCardPaymentMethod.type);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, networkSubmitPaymentWithStoredCardPaymentMethod.cvc);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        NetworkSubmitPaymentWithStoredCardPaymentMethodSerializer networkSubmitPaymentWithStoredCardPaymentMethodSerializer = new NetworkSubmitPaymentWithStoredCardPaymentMethodSerializer();
        INSTANCE = networkSubmitPaymentWithStoredCardPaymentMethodSerializer;
        // INSTANCE is assigned before the descriptor, which is built with a reference to it. The 3
        // is the element count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkSubmitPaymentWithStoredCardPaymentMethod", networkSubmitPaymentWithStoredCardPaymentMethodSerializer, 3);
        // All three elements are added as required, and their order fixes indices 0 to 2 used by
        // encode, decode and the mask 7.
        pluginGeneratedSerialDescriptor.addElement("storedPaymentMethodId", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("cvc", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
