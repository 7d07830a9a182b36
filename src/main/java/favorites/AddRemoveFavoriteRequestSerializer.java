/*
 * Converts AddRemoveFavoriteRequest to and from kotlinx.serialization's structured form as three
 * required strings. A static descriptor fixes the element names and indexes, and deserialize and
 * serialize both address fields by those indexes. On reading, fields may arrive in any order; a
 * bitmask records which ones were seen, and the model's constructor rejects any that are missing.
 */
package favorites;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class AddRemoveFavoriteRequestSerializer implements GeneratedSerializer {
    /**
     * Lists the three required string elements in index order, AccountId at 0, PoiId at 1 and
     * ParkId at 2.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    /**
     * Initialized before the static block below, which hands it to the descriptor; moving this
     * line after that block would pass null instead.
     */
    public static final AddRemoveFavoriteRequestSerializer INSTANCE = new AddRemoveFavoriteRequestSerializer();

    static {
        // The serial name is the fully qualified model name and 3 is the element count; false
        // marks each element as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.poi.favorites.AddRemoveFavoriteRequest", INSTANCE, 3);
        serialDescriptor.addElement("AccountId", false);
        // On the wire, index 1 is named PoiId even though the model field is fimsId.
        serialDescriptor.addElement("PoiId", false);
        serialDescriptor.addElement("ParkId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer serializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{serializer, serializer, serializer};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder decoderImpl = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The result is discarded, so decoding always runs the index loop below, which accepts
        // fields in any order.
        decoderImpl.decodeSequentially();
        boolean reading = true;
        // One bit is set per element read (1, 2, 4); anything short of 7 makes the constructor
        // throw.
        int seen = 0;
        String accountId = null;
        String parkId = null;
        String fimsId = null;
        while (reading) {
            int decodeElementIndex = decoderImpl.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the signal that no elements remain.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    accountId = decoderImpl.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    fimsId = decoderImpl.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    parkId = decoderImpl.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                } else {
                    // Any index outside 0 to 2 aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                reading = false;
            }
        }
        decoderImpl.endStructure(pluginGeneratedSerialDescriptor);
        // A field that never arrived is passed as null with its bit clear; for example, reading
        // only AccountId and ParkId gives seen = 5, and the constructor throws.
        return new AddRemoveFavoriteRequest(seen, accountId, fimsId, parkId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        // A null obj passes this cast and then fails the null check two lines down.
        AddRemoveFavoriteRequest addRemoveFavoriteRequest = (AddRemoveFavoriteRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addRemoveFavoriteRequest, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder structure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // This cast assumes the structure encoder is a CompositeEncoder. Any other type throws
        // ClassCastException.
        CompositeEncoder encoderImpl = structure;
        // Writes all three fields every time, at indexes 0, 1 and 2, matching the descriptor.
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, addRemoveFavoriteRequest.accountId);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, addRemoveFavoriteRequest.fimsId);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, addRemoveFavoriteRequest.parkId);
        // Closes the structure opened above and must follow the last element write.
        structure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
