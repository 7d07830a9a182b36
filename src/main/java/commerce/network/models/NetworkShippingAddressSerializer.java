/*
 * Converts shipping addresses to and from kotlinx.serialization encoders and decoders, using four
 * required string elements: state, country, city and postalCode, at indices 0 to 3. The static
 * block creates one shared instance and its descriptor. deserialize reads elements in whatever
 * order the decoder reports them and records each one in a bit mask, while serialize writes all
 * four in index order. The descriptor, childSerializers and both element loops must keep the same
 * index order, or values would land in the wrong fields.
 */
package commerce.network.models;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class NetworkShippingAddressSerializer implements GeneratedSerializer {
    public static final NetworkShippingAddressSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        NetworkShippingAddressSerializer networkShippingAddressSerializer = new NetworkShippingAddressSerializer();
        INSTANCE = networkShippingAddressSerializer;
        // Declares four elements, each marked not optional by the false argument. The order of
        // these calls fixes the indices 0 to 3 that are used below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.fenravik.NetworkShippingAddress", networkShippingAddressSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("state", false);
        pluginGeneratedSerialDescriptor.addElement("country", false);
        pluginGeneratedSerialDescriptor.addElement("city", false);
        pluginGeneratedSerialDescriptor.addElement("postalCode", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One string serializer per element, in the same index order as the descriptor.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int updatedSeen;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The result of decodeSequentially is not used, so the loop below always asks
        // decodeElementIndex for each index.
        compositeDecoder.decodeSequentially();
        int seen = 0;
        String state = null;
        String country = null;
        String city = null;
        String postalCode = null;
        boolean reading = true;
        // The loop ends when decodeElementIndex returns -1. Any index other than -1 or 0 to 3
        // throws UnknownFieldException and aborts the read.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            postalCode = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                            // Each element ORs its own bit into seen (1, 2, 4 or 8), so reading
                            // all four gives 1|2|4|8 = 15. A repeated element overwrites its value
                            // and leaves the mask unchanged.
                            updatedSeen = seen | 8;
                        } else {
                            city = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                            updatedSeen = seen | 4;
                        }
                    } else {
                        country = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        updatedSeen = seen | 2;
                    }
                } else {
                    state = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    updatedSeen = seen | 1;
                }
                seen = updatedSeen;
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Any element that was never read stays null here. The mask goes to the
        // NetworkShippingAddress constructor together with the four values.
        return new NetworkShippingAddress(seen, state, country, city, postalCode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast runs before the null checks. An object of the wrong type therefore fails with
        // ClassCastException, while a null passes the cast and is then rejected by
        // checkNotNullParameter.
        NetworkShippingAddress value = (NetworkShippingAddress) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = compositeEncoder;
        // Writes all four elements in index order and skips none, since none of them is optional.
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.state);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, value.country);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.city);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, value.postalCode);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type-parameter serializers are supplied, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
