/*
 * Converts Detail to and from kotlinx.serialization formats as a structure of four required
 * elements: id at index 0, then name, fimsId and status. The static descriptor names those
 * elements and childSerializers gives one serializer per index. deserialize and serialize read and
 * write by the same indices, so all four places must change together. deserialize records each
 * element it reads as a bit in a mask and hands the mask to Detail's constructor, which rejects an
 * incomplete object.
 */
package renvidex;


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
public final class DetailSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block because the descriptor constructor there receives it; if
     * the two were swapped, null would be passed instead.
     */
    public static final DetailSerializer instance = new DetailSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.poi.renvidex.Detail", instance, 4);
        // false marks each element as not optional, matching the constructor's mask check.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("fimsId", false);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index order here must match the descriptor: an int for id and three strings.
        return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The result is ignored, so elements are always fetched one at a time through
        // decodeElementIndex below.
        beginStructure.decodeSequentially();
        int id = 0;
        // one bit per decoded element
        int seen = 0;
        String name = null;
        String fimsId = null;
        String status = null;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 signals that the structure has no more elements, which ends the loop.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // A repeated key overwrites the earlier value; its bit is already set, so the
                    // mask is unchanged.
                    id = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    name = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    fimsId = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                } else if (decodeElementIndex != 3) {
                    // Any index outside 0 to 3 fails the whole decode.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    status = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    seen |= 8;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Missing elements are caught here, not in the loop. For example, input with only id and
        // name gives seen 3, and the constructor throws.
        return new Detail(seen, id, name, fimsId, status);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Detail detail = (Detail) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(detail, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = beginStructure;
        // All four elements are written in index order, so the output carries every field that
        // deserialize requires.
        compositeEncoderImpl.encodeIntElement(pluginGeneratedSerialDescriptor, 0, detail.id);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, detail.name);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, detail.fimsId);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, detail.status);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Detail is not generic, so there are no type-argument serializers.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
