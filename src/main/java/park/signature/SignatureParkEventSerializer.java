/*
 * Converts SignatureParkEvent to and from a kotlinx.serialization format as a five-element
 * structure: event, fimsId, startDate, endDate and mapId, in that index order. The static
 * descriptor fixes those names and indices, and childSerializers, deserialize and serialize all
 * follow the same order. Decoding collects values in a loop and passes a bitmask of the elements
 * seen to the SignatureParkEvent constructor, which throws unless all five arrived. Encoding hands
 * all five elements to the encoder, nulls included.
 */
package park.signature;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class SignatureParkEventSerializer implements GeneratedSerializer {
    public static final SignatureParkEventSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SignatureParkEventSerializer signatureParkEventSerializer = new SignatureParkEventSerializer();
        INSTANCE = signatureParkEventSerializer;
        // The element count of 5 must match the five addElement calls and the indices 0 to 4 used
        // below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.domain.model.park.SignatureParkEvent", signatureParkEventSerializer, 5);
        // Passing false marks each element as not optional, so the input must supply every key,
        // even one whose value is null.
        pluginGeneratedSerialDescriptor.addElement("event", false);
        pluginGeneratedSerialDescriptor.addElement("fimsId", false);
        pluginGeneratedSerialDescriptor.addElement("startDate", false);
        pluginGeneratedSerialDescriptor.addElement("endDate", false);
        pluginGeneratedSerialDescriptor.addElement("mapId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // SignatureParkEvent has no type parameters, so there are no parameter serializers to
        // return.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers;
        serializers = SignatureParkEvent.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Event, fimsId and mapId are wrapped as nullable; the two dates use the bare
        // StringSerializer, so they cannot be null.
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializersKt.getNullable(serializers[0]), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlinx.serialization.KSerializer[] serializers;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // The endStructure call after the loop closes what this opens, and both calls must use the
        // same descriptor.
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        serializers = SignatureParkEvent.serializers;
        input.decodeSequentially();
        SignatureEvent event = null;
        String fimsId = null;
        String endDate = null;
        String startDate = null;
        String mapId = null;
        boolean decoding = true;
        // Holds one bit per element index: 1 for event, 2 for fimsId, 4 for startDate, 8 for
        // endDate and 16 for mapId.
        int seenFields = 0;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                // A value of -1 is CompositeDecoder.DECODE_DONE, which the decoder returns once
                // the input has no more elements.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // A repeated key is decoded again and its later value is kept; its bit is
                    // already set, so the mask does not change.
                    event = input.decodeNullableSerializableElement(serialDescriptor, 0, serializers[0], event);
                    seenFields |= 1;
                    break;
                case 1:
                    fimsId = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, fimsId);
                    seenFields |= 2;
                    break;
                case 2:
                    // The dates are read with decodeStringElement, which has no null path,
                    // matching the non-nullable date serializers in childSerializers.
                    startDate = input.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    endDate = input.decodeStringElement(serialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    mapId = input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, mapId);
                    seenFields |= 16;
                    break;
                default:
                    // An index outside 0 to 4 does not belong to this descriptor, so decoding
                    // stops with an exception.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        // With every key present the mask is 1|2|4|8|16 = 31 and construction succeeds; input that
        // lacks mapId leaves 15, and the constructor throws.
        return new SignatureParkEvent(seenFields, event, fimsId, startDate, endDate, mapId);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast fails with ClassCastException for any other type before the null checks run.
        SignatureParkEvent signatureParkEvent = (SignatureParkEvent) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signatureParkEvent, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Each of the five elements is passed to the encoder, nulls included, in the same index
        // order that deserialize expects.
        output.encodeNullableSerializableElement(serialDescriptor, 0, SignatureParkEvent.serializers[0], signatureParkEvent.event);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, signatureParkEvent.fimsId);
        CompositeEncoder stringOutput = output;
        stringOutput.encodeStringElement(serialDescriptor, 2, signatureParkEvent.startDate);
        stringOutput.encodeStringElement(serialDescriptor, 3, signatureParkEvent.endDate);
        output.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, signatureParkEvent.mapId);
        output.endStructure(serialDescriptor);
    }
}
