/*
 * Encodes and decodes NetworkParkMode as two required elements, an int id at index 0 and a string
 * name at index 1. The static block creates the singleton and its descriptor, and the element
 * calls in deserialize and serialize must match that descriptor index for index. Decoding collects
 * the values and a bitmask of elements read, and leaves the presence check to the NetworkParkMode
 * constructor.
 */
package app.network.poi;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.IntSerializer;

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

public final class NetworkParkModeSerializer implements GeneratedSerializer {
    public static final NetworkParkModeSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NetworkParkModeSerializer networkParkModeSerializer = new NetworkParkModeSerializer();
        INSTANCE = networkParkModeSerializer;
        // The descriptor declares exactly two elements, matching the two branches of the decode
        // loop.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.poi.NetworkParkMode", networkParkModeSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor: int serializer for index 0, string serializer for
        // index 1.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        String name = null;
        // id starts at 0, which is also a legal value, so only bit 1 of seen tells whether it was
        // actually read.
        int id = 0;
        int seen = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // A return of -1 from decodeElementIndex means the structure has no more elements.
            if (index != -1) {
                if (index == 0) {
                    id = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Indices other than 0 and 1 are outside the descriptor and abort
                        // decoding.
                        throw new UnknownFieldException(index);
                    }
                    name = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed before construction, so incomplete input, such as only id with
        // seen = 1, is consumed fully and then rejected by the constructor.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        return new NetworkParkMode(seen, id, name);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkParkMode networkParkMode = (NetworkParkMode) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkParkMode, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder encoderImpl = compositeEncoder;
        // id is written as an int element and name as a string element, in descriptor order.
        encoderImpl.encodeIntElement(pluginGeneratedSerialDescriptor, 0, networkParkMode.id);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, networkParkMode.name);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
