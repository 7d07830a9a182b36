/*
 * Encodes and decodes NetworkPoiLocation as two required string elements, latitude at index 0 and
 * longitude at index 1. The static block builds the singleton serializer and the descriptor once.
 * deserialize and serialize open a structure with that descriptor, handle elements by index, and
 * close it. Decoding records each element read in a bitmask, and the NetworkPoiLocation
 * constructor turns a missing bit into an exception.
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

public final class NetworkPoiLocationSerializer implements GeneratedSerializer {
    public static final NetworkPoiLocationSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NetworkPoiLocationSerializer networkPoiLocationSerializer = new NetworkPoiLocationSerializer();
        INSTANCE = networkPoiLocationSerializer;
        // Declares two elements; the addElement order fixes latitude as 0 and longitude as 1,
        // which the decode branches and encode calls depend on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.poi.NetworkPoiLocation", networkPoiLocationSerializer, 2);
        // false marks each element as required rather than optional.
        pluginGeneratedSerialDescriptor.addElement("latitude", false);
        pluginGeneratedSerialDescriptor.addElement("longitude", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both indices use the string serializer, since both coordinates travel as text.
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
        String latitude = null;
        int seen = 0;
        String longitude = null;
        // Elements may arrive in any order; a repeated key replaces the earlier value, and its bit
        // stays set.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // A value of -1 means the input holds no further elements.
            if (index != -1) {
                if (index == 0) {
                    latitude = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // An index outside 0 and 1 cannot belong to this descriptor, so decoding
                        // stops with an exception.
                        throw new UnknownFieldException(index);
                    }
                    longitude = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed first. If only longitude arrived, seen is 2 and latitude is
        // null, and the constructor then throws.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        return new NetworkPoiLocation(seen, latitude, longitude);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkPoiLocation networkPoiLocation = (NetworkPoiLocation) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkPoiLocation, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The cast assumes the encoder is a CompositeEncoder.
        CompositeEncoder encoderImpl = compositeEncoder;
        // Writes latitude then longitude, matching the descriptor indices.
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, networkPoiLocation.latitude);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, networkPoiLocation.longitude);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
