/*
 * Converts FiltersGroup to and from a structured format through kotlinx.serialization, with two
 * optional elements: filters at index 0 and label at index 1. Decoding records in a bitmask which
 * keys were present, so the FiltersGroup constructor can supply defaults for the rest. Encoding
 * leaves out any field still equal to its default unless the format asks for defaults.
 */
package app.filter.model;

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


import kotlin.collections.EmptyList;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class FiltersGroupSerializer implements GeneratedSerializer {
    public static final FiltersGroupSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        FiltersGroupSerializer serializer = new FiltersGroupSerializer();
        instance = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.data.datasource.filter.model.FiltersGroup", instance, 2);
        // The true flag marks each element optional, so input without these keys decodes without a
        // missing-field error.
        generatedDescriptor.addElement("filters", true);
        generatedDescriptor.addElement("label", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Filters reuses the list serializer held by FiltersGroup, and label uses the plain,
        // non-nullable string serializer.
        return new KSerializer[]{FiltersGroup.childSerializers[0], (KSerializer)StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = FiltersGroup.childSerializers;
        // the result is not used; elements are always read by index below
        composite.decodeSequentially();
        boolean reading = true;
        int seenFields = 0;
        String label = null;
        List filters = null;

        while(reading) {
            // The loop stops at -1, and any index other than 0 or 1 raises UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }

                    label = composite.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else {
                    filters = composite.decodeSerializableElement(serialDescriptor, 0, serializers[0], filters);
                    seenFields |= 1;
                }
            } else {
                reading = false;
            }
        }

        composite.endStructure(serialDescriptor);
        // The constructor takes label before filters, and a missing key leaves its bit clear;
        // input with only a label gives a mask of 2 and an empty filters list.
        return new FiltersGroup(seenFields, label, filters);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor)descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FiltersGroup group = (FiltersGroup)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(group, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure((SerialDescriptor)serialDescriptor);
        FiltersGroupCompanion companion = FiltersGroup.Companion;
        // default values are skipped unless the format asks for them
        if (composite.shouldEncodeElementDefault((SerialDescriptor)serialDescriptor, 0) || !Intrinsics.areEqual(group.filters, (List)EmptyList.INSTANCE)) {
            KSerializer[] serializers = FiltersGroup.childSerializers;
            composite.encodeSerializableElement((SerialDescriptor)serialDescriptor, 0, serializers[0], group.filters);
        }

        // An empty label is likewise left out, so a group with no filters and the label Rides
        // writes only the label when defaults are not requested.
        if (composite.shouldEncodeElementDefault((SerialDescriptor)serialDescriptor, 1) || !Intrinsics.areEqual(group.label, (Object)"")) {
            composite.encodeStringElement((SerialDescriptor)serialDescriptor, 1, group.label);
        }

        composite.endStructure((SerialDescriptor)serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // FiltersGroup has no type parameters, so the shared empty array is returned.
        return (KSerializer[])kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
