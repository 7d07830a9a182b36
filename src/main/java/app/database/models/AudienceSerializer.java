/*
 * Converts Audience to and from any kotlinx.serialization format as a structure of two required
 * elements: index 0 is an int id and index 1 is a string name. The static block registers both
 * names on one descriptor. deserialize, serialize and Audience's mask constructor all use that
 * descriptor, so element indexes must stay in step across them. deserialize only records which
 * indexes arrived in a bit mask and leaves the completeness check to the Audience constructor.
 */
package app.database.models;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

public final class AudienceSerializer implements GeneratedSerializer {

    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * passes it to the descriptor constructor.
     */
    public static final AudienceSerializer instance = new AudienceSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;



    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.Audience", instance, 2);
        pluginGeneratedSerialDescriptor.addElement("audienceId", false);
        pluginGeneratedSerialDescriptor.addElement("audienceName", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array position must match descriptor index: IntSerializer serves index 0 and
        // StringSerializer serves index 1.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
    @Override
    public final Object deserialize(Decoder decoder) {
        int mask;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        boolean reading = true;
        int audienceId = 0;
        String audienceName = null;
        // Bit n is set once element n has been read
        int seenMask = 0;
        while (reading) {
            // Formats may report elements in any order. Index -1 ends the structure, and any index
            // other than 0 or 1 throws UnknownFieldException. A repeated index overwrites the
            // earlier value and leaves the mask unchanged.
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                seenMask |= 1;
                audienceId = composite.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                mask = seenMask | 2;
                audienceName = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                seenMask = mask;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // No completeness check happens here. If only the name arrived, the mask is 2, and 2 & 3 =
        // 2 makes the constructor throw, naming audienceId as missing.
        return new Audience(seenMask, audienceId, audienceName);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Audience audience = (Audience) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audience, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Typed writes go through CompositeEncoder; other encoder types fail this cast.
        CompositeEncoder compositeEncoderImpl = composite;
        // Both elements are always written in index order, because neither is declared optional.
        compositeEncoderImpl.encodeIntElement(pluginGeneratedSerialDescriptor, 0, audience.audienceId);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, audience.audienceName);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Audience has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
