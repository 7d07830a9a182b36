/*
 * Converts NetworkPaymentResponse to and from kotlinx.serialization formats with one shared
 * INSTANCE and a three-element descriptor: paymentData, tickets and cart. deserialize collects
 * elements by index into locals and a bitmask, then hands both to the response's bitmask
 * constructor, which insists all three were present. serialize writes all three elements in index
 * order and never skips one. Every method takes the tickets serializer from
 * NetworkPaymentResponse.childSerializers[1], so both directions share one list serializer.
 */
package app.network.payment;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

import commerce.network.models.NetworkCartSerializer;
import commerce.network.models.NetworkCart;

public final class NetworkPaymentResponseSerializer implements GeneratedSerializer {
    public static final NetworkPaymentResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index order matches the descriptor. The middle entry is the shared list serializer
        // rather than a new one.
        return new KSerializer[]{NetworkPaymentDataResponseSerializer.INSTANCE, NetworkPaymentResponse.childSerializers[1], NetworkCartSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        NetworkPaymentDataResponse networkPaymentDataResponse;
        List list;
        NetworkCart networkCart;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The shared array is read once, and its slot 1 decodes tickets in the loop.
        KSerializer[] kSerializerArr = NetworkPaymentResponse.childSerializers;
        beginStructure.decodeSequentially();
        NetworkPaymentDataResponse networkPaymentDataResponse2 = null;
        List list2 = null;
        NetworkCart networkCart2 = null;
        int i = 0;
        boolean z = true;
        // Each recognised index sets bit 1 << index in i. The loop ends when the decoder returns
        // -1.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                networkPaymentDataResponse2 = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, NetworkPaymentDataResponseSerializer.INSTANCE, networkPaymentDataResponse2);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                // The earlier list, or null, is passed as the previous value. A repeated tickets
                // element replaces the list.
                list2 = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], list2);
                i |= 2;
            } else if (decodeElementIndex != 2) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                networkCart2 = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, NetworkCartSerializer.INSTANCE, networkCart2);
                i |= 4;
            }
        }
        networkPaymentDataResponse = networkPaymentDataResponse2;
        list = list2;
        networkCart = networkCart2;
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // A missing element leaves its local null and its bit clear, and the constructor then
        // throws.
        return new NetworkPaymentResponse(i, networkPaymentDataResponse, list, networkCart);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkPaymentResponse networkPaymentResponse = (NetworkPaymentResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkPaymentResponse, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        NetworkPaymentResponseCompanion networkPaymentResponseCompanion = NetworkPaymentResponse.Companion;
        CompositeEncoder compositeEncoderImpl = beginStructure;
        // Every element is written without a default check, because the descriptor marks none of
        // them optional.
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, NetworkPaymentDataResponseSerializer.INSTANCE, networkPaymentResponse.paymentData);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, NetworkPaymentResponse.childSerializers[1], networkPaymentResponse.tickets);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, NetworkCartSerializer.INSTANCE, networkPaymentResponse.cart);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        NetworkPaymentResponseSerializer networkPaymentResponseSerializer = new NetworkPaymentResponseSerializer();
        INSTANCE = networkPaymentResponseSerializer;
        // INSTANCE must exist before the descriptor, which is built with a reference to it. The 3
        // is the element count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkPaymentResponse", networkPaymentResponseSerializer, 3);
        // All three elements are added as required, in the index order used by encode and decode
        // and by the mask 7.
        pluginGeneratedSerialDescriptor.addElement("paymentData", false);
        pluginGeneratedSerialDescriptor.addElement("tickets", false);
        pluginGeneratedSerialDescriptor.addElement("cart", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
