/*
 * Converts FilterItemOption to and from a structured format through kotlinx.serialization,
 * describing three non-optional fields: image, label and value. Decoding loops over the element
 * indexes the decoder reports and stores each value with a presence bit. It then hands the mask to
 * the FilterItemOption constructor, which throws if a key was absent. Encoding writes image, label
 * and value in index order.
 */
package app.filter.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;


import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.UnknownFieldException;

public final class FilterItemOptionSerializer implements GeneratedSerializer {
    public static final FilterItemOptionSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        FilterItemOptionSerializer serializer = new FilterItemOptionSerializer();
        instance = serializer;
        // Element indexes follow these calls, 0 image, 1 label and 2 value, and the decode and
        // encode branches below use the same numbers.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.data.datasource.filter.model.FilterItemOption", instance, 3);
        generatedDescriptor.addElement("image", false);
        generatedDescriptor.addElement("label", false);
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only image is wrapped as nullable; label and value use non-nullable serializers,
        // matching their declarations.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), StringSerializer.INSTANCE, (KSerializer)JsonPrimitive.Companion.serializer()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // the result is not used; elements are always read by index below
        composite.decodeSequentially();
        boolean reading = true;
        int seenFields = 0;
        String image = null;
        String label = null;
        JsonPrimitive value = null;

        while(reading) {
            // A result of -1 ends the loop, and any index above 2 raises UnknownFieldException
            // instead of being skipped.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }

                        // The non-nullable element call is used because value is declared
                        // non-null; the previous value is passed in for a repeated key, and bit 4
                        // records presence.
                        value = composite.decodeSerializableElement(serialDescriptor, 2, JsonPrimitive.Companion.serializer(), value);
                        seenFields |= 4;
                    } else {
                        label = composite.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    // Image goes through the nullable string serializer, so an explicit null sets
                    // bit 1 just as a string does.
                    image = composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, image);
                    seenFields |= 1;
                }
            } else {
                reading = false;
            }
        }

        composite.endStructure(serialDescriptor);
        // Construction comes after endStructure, so the presence check sees the full mask; with a
        // mask of 3 the value bit is missing and the constructor throws.
        return new FilterItemOption(seenFields, image, label, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor)descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FilterItemOption option = (FilterItemOption)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(option, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure((SerialDescriptor)serialDescriptor);
        // Image is written even when it is null, since the descriptor gives it no default to leave
        // out; label and value follow in index order.
        composite.encodeNullableSerializableElement((SerialDescriptor)serialDescriptor, 0, (KSerializer)StringSerializer.INSTANCE, option.image);
        // The cast requires a CompositeEncoder from beginStructure, else a ClassCastException
        // follows.
        CompositeEncoder compositeImpl = composite;
        compositeImpl.encodeStringElement((SerialDescriptor)serialDescriptor, 1, option.label);
        compositeImpl.encodeSerializableElement((SerialDescriptor)serialDescriptor, 2, (KSerializer)JsonPrimitive.Companion.serializer(), option.value);
        composite.endStructure((SerialDescriptor)serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // FilterItemOption has no type parameters, so the shared empty array is returned.
        return (KSerializer[])kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
