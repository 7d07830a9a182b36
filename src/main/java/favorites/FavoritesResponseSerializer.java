/*
 * Converts FavoritesResponse to and from kotlinx.serialization's structured form as one required
 * element, the poi list of strings. Both directions take the element serializer from
 * FavoritesResponse.serializers, so it is defined in one place. On reading, a bit records whether
 * poi arrived, and the model's constructor throws when it did not.
 */
package favorites;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class FavoritesResponseSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final FavoritesResponseSerializer INSTANCE = new FavoritesResponseSerializer();

    static {
        // The descriptor holds a single element, poi, at index 0, marked as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.poi.favorites.FavoritesResponse", INSTANCE, 1);
        serialDescriptor.addElement("poi", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Reuses the model's array entry, so child serializers match what deserialize and
        // serialize use.
        return new kotlinx.serialization.KSerializer[]{FavoritesResponse.serializers[0]};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder decoderImpl = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        kotlinx.serialization.KSerializer[] elementSerializers = FavoritesResponse.serializers;
        // The return value is ignored, so elements are always read through the index loop.
        decoderImpl.decodeSequentially();
        boolean reading = true;
        int seen = 0;
        List list = null;
        while (reading) {
            int decodeElementIndex = decoderImpl.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // The list read so far is passed as the previous value, so a repeated poi key
                    // is decoded with the earlier list in hand.
                    list = decoderImpl.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, elementSerializers[0], list);
                    seen |= 1;
                } else {
                    // Only index 0 exists, so any other index aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                reading = false;
            }
        }
        decoderImpl.endStructure(pluginGeneratedSerialDescriptor);
        // If poi never arrived, seen is 0 and the constructor throws a missing-field error.
        return new FavoritesResponse(seen, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        FavoritesResponse favoritesResponse = (FavoritesResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoritesResponse, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // The cast below assumes the structure encoder is a CompositeEncoder. Any other type throws
        // ClassCastException.
        kotlinx.serialization.encoding.CompositeEncoder encoderImpl = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Writes poi at index 0 with the same list serializer used for reading.
        encoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, FavoritesResponse.serializers[0], favoritesResponse.poi);
        // Closes the structure opened by beginStructure once the only element is written.
        encoderImpl.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
