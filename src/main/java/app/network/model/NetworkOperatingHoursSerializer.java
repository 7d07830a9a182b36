/*
 * Reads and writes NetworkOperatingHours as a six-element structure. The static block fixes the
 * element names and order, and that order is the contract shared by childSerializers, the index
 * switch in deserialize, the bit mask checked by the model's constructor, and the indices used in
 * serialize. Decoding collects whichever elements arrive, records which ones were seen, and leaves
 * the required-field check to the model constructor. Encoding always writes all six.
 */
package app.network.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class NetworkOperatingHoursSerializer implements GeneratedSerializer {
    public static final NetworkOperatingHoursSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NetworkOperatingHoursSerializer networkOperatingHoursSerializer = new NetworkOperatingHoursSerializer();
        INSTANCE = networkOperatingHoursSerializer;
        // The serial name given here, not this Java class name, identifies the descriptor; 6 is
        // the element count and must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.poi.operatinghours.NetworkOperatingHours", networkOperatingHoursSerializer, 6);
        // false marks each element as not optional, so each of the six must be present in the
        // input.
        pluginGeneratedSerialDescriptor.addElement("date", false);
        pluginGeneratedSerialDescriptor.addElement("isParkClosed", false);
        pluginGeneratedSerialDescriptor.addElement("venues", false);
        pluginGeneratedSerialDescriptor.addElement("shows", false);
        pluginGeneratedSerialDescriptor.addElement("operatings", false);
        pluginGeneratedSerialDescriptor.addElement("events", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = NetworkOperatingHours.serializers;
        // Order must match the descriptor: date and isParkClosed use the built-in string and
        // boolean serializers, and the list elements reuse the model's array.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, serializers[2], serializers[3], serializers[4], serializers[5]};
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = NetworkOperatingHours.serializers;
        // The result of decodeSequentially is discarded, so the loop below always asks
        // decodeElementIndex for each element instead of reading them in a fixed order.
        compositeDecoder.decodeSequentially();
        String date = null;
        List events = null;
        List operatings = null;
        List shows = null;
        List venues = null;
        // The nulls and false are placeholders for fields never seen; seenFields tells the
        // constructor which ones were actually read.
        int seenFields = 0;
        boolean isParkClosed = false;
        boolean reading = true;
        while (reading) {
            // -1 marks the end of the structure; any index outside 0 to 5 throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    seenFields |= 1;
                    date = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    break;
                case 1:
                    isParkClosed = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    venues = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, serializers[2], venues);
                    // Each bit value is 1 shifted left by the element index; index 2 sets 4.
                    seenFields |= 4;
                    break;
                case 3:
                    shows = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, serializers[3], shows);
                    seenFields |= 8;
                    break;
                case 4:
                    operatings = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, serializers[4], operatings);
                    seenFields |= 16;
                    break;
                case 5:
                    events = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 5, serializers[5], events);
                    seenFields |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure runs before construction, so input without events still finishes decoding,
        // with seenFields 31, and then fails in the constructor because 31 & 63 is not 63.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        return new NetworkOperatingHours(seenFields, date, isParkClosed, venues, shows, operatings, events);
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        // This is the same descriptor instance the constructor's missing-field check reports
        // against.
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        // The cast runs before the null checks, so a value of another type fails with
        // ClassCastException, while a null value passes the cast and then fails the check.
        NetworkOperatingHours networkOperatingHours = (NetworkOperatingHours) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkOperatingHours, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The cast requires the encoder to produce a CompositeEncoder; any other encoder makes
        // it throw.
        CompositeEncoder compositeEncoderImpl = compositeEncoder;
        // Elements are written in index order and none are skipped, so the output always carries
        // all six fields that the model constructor requires on the way back in.
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, networkOperatingHours.date);
        compositeEncoderImpl.encodeBooleanElement(pluginGeneratedSerialDescriptor, 1, networkOperatingHours.isParkClosed);
        KSerializer[] serializers = NetworkOperatingHours.serializers;
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, serializers[2], networkOperatingHours.venues);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, serializers[3], networkOperatingHours.shows);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, serializers[4], networkOperatingHours.operatings);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 5, serializers[5], networkOperatingHours.events);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so there are no argument serializers to return.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
