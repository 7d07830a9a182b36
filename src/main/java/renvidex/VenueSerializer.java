/*
 * Converts Venue to and from kotlinx.serialization formats as three required elements: details at
 * index 0, venueId at 1 and venueName at 2. The details list is handled by
 * Venue.fieldSerializers[0], which delegates each entry to DetailSerializer. The same slot is used
 * in childSerializers, deserialize and serialize. deserialize gathers values and a presence mask,
 * then Venue's constructor checks that all three were read.
 */
package renvidex;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
public final class VenueSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block so that the descriptor receives a non-null serializer.
     */
    public static final VenueSerializer instance = new VenueSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.poi.renvidex.Venue", instance, 3);
        pluginGeneratedSerialDescriptor.addElement("details", false);
        pluginGeneratedSerialDescriptor.addElement("venueId", false);
        pluginGeneratedSerialDescriptor.addElement("venueName", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Index order follows the descriptor: details list, then int, then string.
        return new KSerializer[]{Venue.fieldSerializers[0], IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Read once before the loop instead of once per element.
        KSerializer detailsSerializer = Venue.fieldSerializers[0];
        beginStructure.decodeSequentially();
        // Starts null and doubles as the previous value handed to the list serializer, so the
        // first details key decodes from nothing.
        List list = null;
        boolean reading = true;
        int venueId = 0;
        // one bit per decoded element
        int seen = 0;
        String venueName = null;
        while (reading) {
            // Returns the next element index present in the input, or -1 once the structure ends.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    list = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, detailsSerializer, list);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    venueId = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex != 2) {
                    // Indices above 2 fail the decode with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    venueName = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Arguments go in constructor order (venueId, venueName, details), although decoding used
        // element order. For example, input with only details and venueName gives seen 5, and the
        // constructor throws.
        return new Venue(seen, venueId, venueName, list);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Venue venue = (Venue) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(venue, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = beginStructure;
        // Written in element index order, matching the descriptor, with details first.
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, Venue.fieldSerializers[0], venue.details);
        compositeEncoderImpl.encodeIntElement(pluginGeneratedSerialDescriptor, 1, venue.venueId);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, venue.venueName);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Venue has no type parameters, so this array is empty.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
