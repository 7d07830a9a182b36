/*
 * Encodes and decodes NetworkIdName as a structure of two required string elements, id at index 0
 * and name at index 1. The static block builds the singleton and the descriptor once. deserialize
 * and serialize both open a structure with that descriptor, move elements by index, and close it.
 * Decoding records each element it reads in a bitmask that the NetworkIdName constructor checks,
 * so a missing field is reported there rather than here.
 */
package app.network.poi;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

public final class NetworkIdNameSerializer implements GeneratedSerializer {
    public static final NetworkIdNameSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NetworkIdNameSerializer networkIdNameSerializer = new NetworkIdNameSerializer();
        INSTANCE = networkIdNameSerializer;
        // Two elements are declared, and the addElement order below fixes the indices the decode
        // branches and encode calls rely on, so reordering these calls breaks both.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.poi.NetworkIdName", networkIdNameSerializer, 2);
        // false marks the element as not optional, so both elements must appear in the input.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both slots share the string serializer, in the same order as the descriptor elements.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        String name = null;
        int seen = 0;
        String id = null;
        // Elements are read in whatever order the input gives them; a repeated key overwrites the
        // earlier value and leaves its bit set.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // An index of -1 signals that no elements remain and ends the loop.
            if (index != -1) {
                if (index == 0) {
                    id = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Any index besides 0 and 1 cannot match the two-element descriptor, so
                        // decoding aborts.
                        throw new UnknownFieldException(index);
                    }
                    name = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed before construction. For example, input holding only name leaves
        // seen = 2 and id null, and the constructor then throws.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        return new NetworkIdName(seen, id, name);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkIdName networkIdName = (NetworkIdName) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkIdName, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The cast assumes the encoder returns CompositeEncoder; any other encoder fails here.
        CompositeEncoder encoderImpl = compositeEncoder;
        // Elements are written in descriptor order, id then name.
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, networkIdName.id);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, networkIdName.name);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
