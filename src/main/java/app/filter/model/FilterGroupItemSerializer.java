/*
 * Converts FilterGroupItem to and from a structured format through kotlinx.serialization,
 * describing four fields named id, label, options and value, none of them optional. Decoding reads
 * elements in whatever order the decoder reports them, records each one in a bitmask and leaves
 * the missing-field check to the FilterGroupItem constructor. Encoding writes the four fields in
 * index order. The list serializer for options is shared with FilterGroupItem.childSerializers.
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

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class FilterGroupItemSerializer implements GeneratedSerializer {
    public static final FilterGroupItemSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        FilterGroupItemSerializer serializer = new FilterGroupItemSerializer();
        instance = serializer;
        // Element indexes follow the addElement calls, 0 id, 1 label, 2 options and 3 value, and
        // both deserialize and serialize rely on this numbering.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.data.datasource.filter.model.FilterGroupItem", instance, 4);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("label", false);
        generatedDescriptor.addElement("options", false);
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = FilterGroupItem.childSerializers;
        // The order must match the element indexes; the options and value serializers are wrapped
        // as nullable because both fields may hold null.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(serializers[2]), BuiltinSerializersKt.getNullable(JsonPrimitive.Companion.serializer())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = FilterGroupItem.childSerializers;
        // the result is not used; elements are always read by index below
        composite.decodeSequentially();
        boolean reading = true;
        int seenFields = 0;
        String id = null;
        String label = null;
        List options = null;
        JsonPrimitive value = null;

        // decodeElementIndex returns -1 once the structure has no more elements, which ends the
        // loop; an index above 3 means the descriptor and the input disagree and raises
        // UnknownFieldException.
        while(reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }

                            // The current value is passed in as the previous one, so if the key
                            // appears twice the decoder receives what was read first; bit 8
                            // records that value was present even when it is null.
                            value = composite.decodeNullableSerializableElement(serialDescriptor, 3, JsonPrimitive.Companion.serializer(), value);
                            seenFields |= 8;
                        } else {
                            options = composite.decodeNullableSerializableElement(serialDescriptor, 2, serializers[2], options);
                            seenFields |= 4;
                        }
                    } else {
                        label = composite.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                reading = false;
            }
        }

        // endStructure runs before construction, so input that is well formed but lacks a key
        // still fails in the constructor; for example a seenFields of 7 lacks bit 8 for value and
        // throws.
        composite.endStructure(serialDescriptor);
        return new FilterGroupItem(seenFields, id, label, options, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor)descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FilterGroupItem item = (FilterGroupItem)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(item, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure((SerialDescriptor)serialDescriptor);
        // This cast requires the encoder to return a CompositeEncoder; any other encoder gives
        // a ClassCastException.
        CompositeEncoder compositeImpl = composite;
        // Every element is written, nulls included, because the descriptor marks none as optional
        // and there is no default to skip.
        compositeImpl.encodeStringElement((SerialDescriptor)serialDescriptor, 0, item.id);
        compositeImpl.encodeStringElement((SerialDescriptor)serialDescriptor, 1, item.label);
        KSerializer[] serializers = FilterGroupItem.childSerializers;
        compositeImpl.encodeNullableSerializableElement((SerialDescriptor)serialDescriptor, 2, serializers[2], item.options);
        compositeImpl.encodeNullableSerializableElement((SerialDescriptor)serialDescriptor, 3, (KSerializer)JsonPrimitive.Companion.serializer(), item.value);
        composite.endStructure((SerialDescriptor)serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // FilterGroupItem has no type parameters, so the shared empty array is returned.
        return (KSerializer[])kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
