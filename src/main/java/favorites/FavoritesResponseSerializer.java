package favorites;

import kotlinx.serialization.encoding.CompositeEncoder;

import ea0.g_2;

import ga0.e0_2;
import ga0.g1_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for FavoritesResponse. It has a single required element, "poi", at index 0.
 */
public final class FavoritesResponseSerializer implements e0_2 {
    public static final g1_2 descriptor;
    public static final FavoritesResponseSerializer INSTANCE = new FavoritesResponseSerializer();

    static {
        g1_2 serialDescriptor = new g1_2("com.zenvinix.mobile.cedarfair.core.network.models.poi.favorites.FavoritesResponse", INSTANCE, 1);
        serialDescriptor.b("poi", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Reuses the list serializer held by FavoritesResponse, so encoding and decoding share one
        // element serializer.
        return new kotlinx.serialization.KSerializer[]{FavoritesResponse.serializers[0]};
    }

    @Override
    public final Object deserialize(fa0.c_2 decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.a_2 decoderImpl = decoder.b(pluginGeneratedSerialDescriptor);
        kotlinx.serialization.KSerializer[] elementSerializers = FavoritesResponse.serializers;
        decoderImpl.j();
        boolean reading = true;
        // Bit 1 is set once "poi" has been read. The constructor rejects a mask without it.
        int seen = 0;
        List list = null;
        while (reading) {
            int decodeElementIndex = decoderImpl.t(pluginGeneratedSerialDescriptor);
            // An index of -1 ends reading. Any index other than 0 throws UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // The list read so far is passed back in along with the element serializer.
                    list = (List) decoderImpl.s(pluginGeneratedSerialDescriptor, 0, elementSerializers[0], list);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                reading = false;
            }
        }
        decoderImpl.a(pluginGeneratedSerialDescriptor);
        return new FavoritesResponse(seen, list);
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(fa0.d_2 encoder, Object obj) {
        FavoritesResponse favoritesResponse = (FavoritesResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoritesResponse, "value");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        // The cast below assumes the structure encoder is a CompositeEncoder. Any other type throws
        // ClassCastException.
        fa0.b_2 encoderImpl = encoder.b(pluginGeneratedSerialDescriptor);
        ((CompositeEncoder) encoderImpl).x(pluginGeneratedSerialDescriptor, 0, FavoritesResponse.serializers[0], favoritesResponse.poi);
        encoderImpl.a(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
