package favorites;

import kotlinx.serialization.encoding.CompositeEncoder;

import ea0.g_2;

import ga0.e0_2;
import ga0.g1_2;
import ga0.s1_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for AddRemoveFavoriteRequest. INSTANCE is the one shared instance, and the companion
 * hands out this same object.
 */
public final class AddRemoveFavoriteRequestSerializer implements e0_2 {
    public static final g1_2 descriptor;
    public static final AddRemoveFavoriteRequestSerializer INSTANCE = new AddRemoveFavoriteRequestSerializer();

    static {
        // Declares three required elements. Their order fixes the indexes 0, 1 and 2 that
        // deserialize and serialize both rely on.
        g1_2 serialDescriptor = new g1_2("com.zenvinix.mobile.cedarfair.core.network.models.poi.favorites.AddRemoveFavoriteRequest", INSTANCE, 3);
        serialDescriptor.b("AccountId", false);
        // The wire name "PoiId" is read into and written from the fimsId field.
        serialDescriptor.b("PoiId", false);
        serialDescriptor.b("ParkId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // All three elements use the same string serializer.
        kotlinx.serialization.KSerializer serializer = s1_2.a;
        return new kotlinx.serialization.KSerializer[]{serializer, serializer, serializer};
    }

    @Override
    public final Object deserialize(fa0.c_2 decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.a_2 decoderImpl = decoder.b(pluginGeneratedSerialDescriptor);
        decoderImpl.j();
        boolean reading = true;
        // Bit mask of the elements read: 1 is AccountId, 2 is PoiId and 4 is ParkId. A complete
        // input gives 7.
        int seen = 0;
        String accountId = null;
        String parkId = null;
        String fimsId = null;
        while (reading) {
            int decodeElementIndex = decoderImpl.t(pluginGeneratedSerialDescriptor);
            // An index of -1 ends the loop. Any index other than 0 to 2 throws
            // UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    accountId = decoderImpl.i(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    fimsId = decoderImpl.i(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    parkId = decoderImpl.i(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                reading = false;
            }
        }
        decoderImpl.a(pluginGeneratedSerialDescriptor);
        // A missing element is not rejected here. The constructor rejects it by checking the seen
        // mask.
        return new AddRemoveFavoriteRequest(seen, accountId, fimsId, parkId);
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(fa0.d_2 encoder, Object obj) {
        AddRemoveFavoriteRequest addRemoveFavoriteRequest = (AddRemoveFavoriteRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addRemoveFavoriteRequest, "value");
        g1_2 pluginGeneratedSerialDescriptor = descriptor;
        fa0.b_2 structure = encoder.b(pluginGeneratedSerialDescriptor);
        // This cast assumes the structure encoder is a CompositeEncoder. Any other type throws
        // ClassCastException.
        CompositeEncoder encoderImpl = (CompositeEncoder) structure;
        // Writes the elements in descriptor order, using the same index numbers as deserialize.
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, addRemoveFavoriteRequest.accountId);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, addRemoveFavoriteRequest.fimsId);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, addRemoveFavoriteRequest.parkId);
        structure.a(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
