/*
 * Reads and writes NetworkRenviDex as a structure of five required elements. The last element is a
 * nested list, decoded entry by entry with VenueSerializer and, beneath it, DetailSerializer. The
 * descriptor is built once in the static block and shared by childSerializers, deserialize,
 * serialize and the NetworkRenviDex constructor's missing-field report. Decoding collects values
 * into locals plus a presence mask and only then builds the object, so an incomplete read ends in
 * an exception rather than an instance.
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
/**
 * Serializer for NetworkRenviDex. Indices 0 to 4 are parkAbbreviation, parkDateTime, parkId,
 * parkName and venues. They must line up across the descriptor, childSerializers, deserialize and
 * serialize.
 */
public final class NetworkRenviDexSerializer implements GeneratedSerializer {
    /**
     * Must be assigned before the static block, which passes it to the descriptor constructor.
     */
    public static final NetworkRenviDexSerializer instance = new NetworkRenviDexSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The 5 sizes the descriptor for the five elements added below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.poi.renvidex.NetworkRenviDex", instance, 5);
        pluginGeneratedSerialDescriptor.addElement("parkAbbreviation", false);
        pluginGeneratedSerialDescriptor.addElement("parkDateTime", false);
        pluginGeneratedSerialDescriptor.addElement("parkId", false);
        pluginGeneratedSerialDescriptor.addElement("parkName", false);
        pluginGeneratedSerialDescriptor.addElement("venues", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer[] serializers = NetworkRenviDex.fieldSerializers;
        // venues takes slot 4 of NetworkRenviDex.fieldSerializers, the same serializer that
        // deserialize and serialize use.
        return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, serializers[4]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // The null checks come before any decoding, so a null decoder fails without touching the
        // input.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = NetworkRenviDex.fieldSerializers;
        // The return value is unused; the loop below handles elements in whatever order the
        // decoder reports them.
        beginStructure.decodeSequentially();
        int parkId = 0;
        // one bit per decoded element
        int seen = 0;
        String parkAbbreviation = null;
        String parkDateTime = null;
        String parkName = null;
        List list = null;
        boolean reading = true;
        while (reading) {
            // Each call returns the index of the next element present, or -1 when the structure is
            // finished.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    parkAbbreviation = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    parkDateTime = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    // parkId starts at 0, but that default never reaches an instance, because bit
                    // 4 would then be missing.
                    parkId = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    parkName = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    seen |= 8;
                } else if (decodeElementIndex != 4) {
                    // Any index outside 0 to 4 aborts the decode with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // list is passed in as the previous value; on the first venues key it is still
                    // null.
                    list = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, serializers[4], list);
                    seen |= 16;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Any missing element surfaces here. A payload without parkName gives seen 23 (1+2+4+16),
        // and 23 & 31 is not 31, so the constructor throws.
        return new NetworkRenviDex(seen, parkAbbreviation, parkDateTime, parkId, parkName, list);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        NetworkRenviDex networkRenviDex = (NetworkRenviDex) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The cast runs before these checks, so a value of another type fails with
        // ClassCastException, while null passes the cast and is then rejected here.
        Intrinsics.checkNotNullParameter(networkRenviDex, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = beginStructure;
        // All five elements are written in index order; venues uses fieldSerializers slot 4,
        // matching deserialize and childSerializers.
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, networkRenviDex.parkAbbreviation);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, networkRenviDex.parkDateTime);
        compositeEncoderImpl.encodeIntElement(pluginGeneratedSerialDescriptor, 2, networkRenviDex.parkId);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, networkRenviDex.parkName);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, NetworkRenviDex.fieldSerializers[4], networkRenviDex.venues);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // NetworkRenviDex has no type parameters.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
