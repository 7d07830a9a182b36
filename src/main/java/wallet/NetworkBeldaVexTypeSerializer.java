/*
 * Converts NetworkBeldaVexType to and from kotlinx.serialization formats using one singleton and a
 * descriptor built once when the class loads. Decoding loops over element indices, collects both
 * strings and a presence mask, and leaves the required-field check to the NetworkBeldaVexType
 * constructor. Encoding writes both strings with no default skipping, so every encoded object
 * carries both elements.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for NetworkBeldaVexType with two required string elements. Index 0 is the type id
 * and index 1 the name, in the descriptor, in decoding and in encoding alike.
 */
public final class NetworkBeldaVexTypeSerializer implements GeneratedSerializer {
    public static final NetworkBeldaVexTypeSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Built before the descriptor because the descriptor constructor takes it as its
        // serializer argument.
        NetworkBeldaVexTypeSerializer networkBeldaVexTypeSerializer = new NetworkBeldaVexTypeSerializer();
        INSTANCE = networkBeldaVexTypeSerializer;
        // The element count 2 must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.wallet.NetworkBeldaVexType", networkBeldaVexTypeSerializer, 2);
        // false marks both elements as required; an absent one makes the constructor throw
        // MissingFieldException.
        serialDescriptor.addElement("extBeldaVexTypeId", false);
        serialDescriptor.addElement("beldaVexTypeName", false);
        descriptor = serialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        // Order follows the descriptor indices: the id at 0, then the name at 1.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        beginStructure.decodeSequentially();
        boolean decoding = true;
        int seen = 0;
        String extBeldaVexTypeId = null;
        String beldaVexTypeName = null;
        while (decoding) {
            // Indices may arrive in either order; -1 ends the loop.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                extBeldaVexTypeId = beginStructure.decodeStringElement(descriptor, 0);
                // Index 0 sets bit 1 and index 1 sets bit 2, so both together give 3, the value
                // the constructor demands.
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                beldaVexTypeName = beginStructure.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else {
                // Any index other than 0 or 1 aborts decoding with UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // The structure is closed before construction, so a missing-field exception from the
        // constructor is raised only after decoding has finished.
        beginStructure.endStructure(descriptor);
        return new NetworkBeldaVexType(seen, extBeldaVexTypeId, beldaVexTypeName);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object object) {
        // The untyped argument is cast first, so any other type throws ClassCastException before
        // anything is written.
        NetworkBeldaVexType value = (NetworkBeldaVexType) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // The encoder must be a CompositeEncoder; any other CompositeEncoder would throw ClassCastException.
        CompositeEncoder output = beginStructure;
        output.encodeStringElement(descriptor, 0, value.extBeldaVexTypeId);
        output.encodeStringElement(descriptor, 1, value.beldaVexTypeName);
        // Pairs with beginStructure and closes the object after its second element.
        beginStructure.endStructure(descriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
