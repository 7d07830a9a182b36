/*
 * Converts NetworkStoredValue to and from kotlinx.serialization formats with one optional float
 * element. Decoding sets bit 0 of a presence mask only when the element appears, and the
 * NetworkStoredValue constructor substitutes 0.0f when it does not. Encoding leaves the element
 * out when it equals the default, unless the encoder asks for defaults. Together the two paths let
 * a zero balance round-trip whether or not it was written.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class NetworkStoredValueSerializer implements GeneratedSerializer {
    public static final NetworkStoredValueSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NetworkStoredValueSerializer networkStoredValueSerializer = new NetworkStoredValueSerializer();
        INSTANCE = networkStoredValueSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.wallet.NetworkStoredValue", networkStoredValueSerializer, 1);
        // true marks the element optional, so input without it decodes without a
        // MissingFieldException.
        serialDescriptor.addElement("currentTotalBalance", true);
        descriptor = serialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        // The single entry matches descriptor index 0.
        return new KSerializer[]{FloatSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        beginStructure.decodeSequentially();
        boolean decoding = true;
        int seen = 0;
        // Only a placeholder: the constructor decides by the seen bit, not by this initial value.
        float currentTotalBalance = 0.0f;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                currentTotalBalance = beginStructure.decodeFloatElement(descriptor, 0);
                seen |= 1;
            } else {
                // Any index other than 0 aborts decoding with UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor);
        return new NetworkStoredValue(seen, currentTotalBalance);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object object) {
        NetworkStoredValue value = (NetworkStoredValue) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // The balance is only written when defaults are encoded or it differs from 0
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || Float.compare(value.currentTotalBalance, 0.0f) != 0) {
            CompositeEncoder output = beginStructure;
            output.encodeFloatElement(descriptor, 0, value.currentTotalBalance);
        }
        // Runs even when nothing was written, so a zero balance encodes as an empty structure.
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
