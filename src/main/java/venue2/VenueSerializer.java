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
import ga0.e1_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import app.poidetails.k2_2;

public final class VenueSerializer implements GeneratedSerializer {
    public static final VenueSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        VenueSerializer venueSerializer = new VenueSerializer();
        INSTANCE = venueSerializer;
        // The serial name and the three element names, in this order, fix the indices 0, 1 and 2
        // used by deserialize and serialize; renaming or reordering breaks existing payloads.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.Venue", venueSerializer, 3);
        pluginGeneratedSerialDescriptor.b("venueId", false);
        pluginGeneratedSerialDescriptor.b("venueName", false);
        pluginGeneratedSerialDescriptor.b("details", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers;
        serializers = Venue.childSerializers;
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[2]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KSerializer[] serializers;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        serializers = Venue.childSerializers;
        compositeDecoder.j();
        boolean decoding = true;
        int seenMask = 0;
        int venueId = 0;
        String venueName = null;
        List details = null;
        while (decoding) {
            // An index of -1 means the input has no more elements; any index outside 0 to 2 is
            // rejected as unknown.
            int index = compositeDecoder.t(pluginGeneratedSerialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        // The previous details value is passed back so a repeated key is decoded
                        // over what was already read.
                        details = (List) compositeDecoder.s(pluginGeneratedSerialDescriptor, 2, serializers[2], details);
                        // Each field sets its own bit (1, 2, 4), so a complete object ends with
                        // seenMask 7, which the Venue constructor requires.
                        seenMask |= 4;
                    } else {
                        venueName = compositeDecoder.i(pluginGeneratedSerialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    venueId = compositeDecoder.E(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                decoding = false;
            }
        }
        // The composite must be ended before the Venue is built, even though all fields are
        // already read.
        compositeDecoder.a(pluginGeneratedSerialDescriptor);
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
        CompositeEncoder compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        // The cast assumes every encoder used with this serializer yields this element encoder
        // type; any other type fails with ClassCastException.
        k2_2 elementEncoder = (k2_2) compositeEncoder;
        elementEncoder.v(0, venue.venueId, pluginGeneratedSerialDescriptor);
        elementEncoder.y(pluginGeneratedSerialDescriptor, 1, venue.venueName);
        // The list goes through the element serializer shared with Venue, so both directions agree
        // on the format of details.
        elementEncoder.x(pluginGeneratedSerialDescriptor, 2, Venue.childSerializers[2], venue.details);
        compositeEncoder.a(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return e1_2.b;
    }
}
