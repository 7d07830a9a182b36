/*
 * Encodes and decodes Venue as a structure of three required elements: venueId, venueName and
 * details, at indices 0 to 2. Decoding reads elements in whatever order the decoder reports,
 * records each one seen as a bit, and leaves the completeness check to the Venue constructor.
 * Encoding always writes all three in index order. A single shared instance and descriptor are set
 * up once in the static block.
 */
package venue2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class VenueSerializer implements GeneratedSerializer {
    public static final VenueSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor gets this instance and an element count of 3. The addElement calls must
        // follow the same index order used in deserialize and serialize.
        VenueSerializer venueSerializer = new VenueSerializer();
        INSTANCE = venueSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.Venue", venueSerializer, 3);
        // false marks each element as not optional, so all three are required.
        pluginGeneratedSerialDescriptor.addElement("venueId", false);
        pluginGeneratedSerialDescriptor.addElement("venueName", false);
        pluginGeneratedSerialDescriptor.addElement("details", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers;
        serializers = Venue.childSerializers;
        // Slot order matches the element indices: Int for venueId, String for venueName, and the
        // details list serializer taken from Venue.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[2]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KSerializer[] serializers;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        serializers = Venue.childSerializers;
        // Its result is not used; elements are always read through the index loop below.
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        int seenMask = 0;
        int venueId = 0;
        String venueName = null;
        List details = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // decodeElementIndex returns -1 as its end-of-structure marker, which stops the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index outside 0 to 2 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        // The previously decoded details, null the first time, is passed in as the
                        // old value.
                        details = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, serializers[2], details);
                        seenMask |= 4;
                    } else {
                        venueName = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    venueId = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Missing elements are not checked here. For example, input with only venueId and
        // venueName gives mask 3, which the Venue constructor rejects.
        return new Venue(seenMask, venueId, venueName, details);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Venue venue = (Venue) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(venue, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder elementEncoder = (CompositeEncoder) compositeEncoder;
        // Elements are written in index order 0, 1, 2, matching the descriptor.
        elementEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 0, venue.venueId);
        elementEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, venue.venueName);
        elementEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, Venue.childSerializers[2], venue.details);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // Venue has no type parameters, so this array is empty.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
