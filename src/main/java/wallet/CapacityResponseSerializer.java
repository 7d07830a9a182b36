/*
 * Converts CapacityResponse to and from any kotlinx.serialization format. A single INSTANCE owns a
 * descriptor of eight required elements, and childSerializers, deserialize and serialize all share
 * indices 0 to 7, so the three must change together. Decoding gathers values plus a seen bitmask
 * and passes both to the CapacityResponse constructor, which checks that all eight were present.
 * Encoding writes every element unconditionally. The list element relies on slot 7 of
 * CapacityResponse.serializers, and that class is initialized on first access to the field.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class CapacityResponseSerializer implements GeneratedSerializer {
    /**
     * Created first in the static block because the descriptor constructor takes it as its owning
     * serializer.
     */
    public static final CapacityResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CapacityResponseSerializer capacityResponseSerializer = new CapacityResponseSerializer();
        INSTANCE = capacityResponseSerializer;
        // The third argument, 8, is the element count and must equal the number of addElement
        // calls that follow.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.wallet.CapacityResponse", capacityResponseSerializer, 8);
        // false marks the element as required. The call order fixes each name's index, and the
        // decode switch and encode calls below rely on those indices.
        serialDescriptor.addElement("productId", false);
        serialDescriptor.addElement("productExtId", false);
        serialDescriptor.addElement("variantExtId", false);
        serialDescriptor.addElement("variantName", false);
        serialDescriptor.addElement("parkId", false);
        serialDescriptor.addElement("extSiteId", false);
        serialDescriptor.addElement("isUnlimitedCapacity", false);
        serialDescriptor.addElement("capacities", false);
        descriptor = serialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        KSerializer<?>[] serializers;
        serializers = CapacityResponse.serializers;
        return new KSerializer<?>[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, serializers[7]};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        KSerializer[] kSerializerArr;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        // Every element read below goes through this CompositeDecoder, and the same descriptor is
        // passed back on each call.
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        kSerializerArr = CapacityResponse.serializers;
        beginStructure.decodeSequentially();
        boolean decoding = true;
        // Gains bit (1 << index) for each element decoded. Example: productId sets 1 and
        // capacities sets 128, so a complete payload ends at 255.
        int seen = 0;
        int productId = 0;
        String variantName = null;
        int parkId = 0;
        String extSiteId = null;
        String variantExtId = null;
        boolean isUnlimitedCapacity = false;
        List capacities = null;
        String productExtId = null;
        while (decoding) {
            // Formats may hand back indices in any order; -1 signals that no elements remain and
            // ends the loop.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    productId = beginStructure.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    productExtId = beginStructure.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    variantExtId = beginStructure.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    variantName = beginStructure.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    parkId = beginStructure.decodeIntElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    extSiteId = beginStructure.decodeStringElement(descriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    isUnlimitedCapacity = beginStructure.decodeBooleanElement(descriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    // The current list value, null on first sight, is passed as the previous
                    // value, and the result is cast to the raw List type.
                    capacities = (List) beginStructure.decodeSerializableElement(descriptor, 7, kSerializerArr[7], capacities);
                    seen |= 128;
                    break;
                // Any index outside 0 to 7 aborts decoding with UnknownFieldException instead of
                // being skipped.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // The structure is closed before construction, so a missing-field exception from the
        // constructor is raised after the decoder has finished the object.
        beginStructure.endStructure(descriptor);
        // Presence is not checked here. The constructor compares seen with 255, and absent
        // elements surface there as MissingFieldException.
        return new CapacityResponse(seen, productId, productExtId, variantExtId, variantName, parkId, extSiteId, isUnlimitedCapacity, capacities);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object object) {
        // The untyped argument is cast first, so passing any other type throws ClassCastException
        // before anything is written.
        CapacityResponse value = (CapacityResponse) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // beginStructure must return a CompositeEncoder; any other CompositeEncoder would fail here with
        // ClassCastException.
        CompositeEncoder output = (CompositeEncoder) beginStructure;
        // Elements are written in index order with no default-skipping test, so all eight always
        // reach the encoder.
        output.encodeIntElement(descriptor, 0, value.productId);
        output.encodeStringElement(descriptor, 1, value.productExtId);
        output.encodeStringElement(descriptor, 2, value.variantExtId);
        output.encodeStringElement(descriptor, 3, value.variantName);
        output.encodeIntElement(descriptor, 4, value.parkId);
        output.encodeStringElement(descriptor, 5, value.extSiteId);
        output.encodeBooleanElement(descriptor, 6, value.isUnlimitedCapacity);
        // Uses the same slot 7 list serializer as decoding, so encoding and decoding treat the
        // capacity entries alike.
        output.encodeSerializableElement(descriptor, 7, CapacityResponse.serializers[7], value.capacities);
        // Pairs with the beginStructure call above and closes the object after its last element.
        beginStructure.endStructure(descriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] typeParametersSerializers() {
        // CapacityResponse has no type parameters, so an empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
