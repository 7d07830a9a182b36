/*
 * Serializes Operatings as a three-element structure: an int id, a string name and a list of
 * operating-hours entries. The descriptor's element order 0 to 2 must match the childSerializers
 * array, the decode branches and mask bits, and the encode calls. The items element is always
 * handled through Operatings.serializers[2], so the list format is defined in one place. Each
 * entry in the list goes through OperatingOperatingHoursSerializer.
 */
package operatinghours;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class OperatingsSerializer implements GeneratedSerializer {
    public static final OperatingsSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        final OperatingsSerializer operatinghours = new OperatingsSerializer();
        INSTANCE = operatinghours;
        final String name = "com.zenvinix.mobile.cedarfair.core.network.models.poi.operatinghours.operatings.Operatings";
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(name, operatinghours, 3);
        serialDescriptor.addElement("operatingTypeId", false);
        serialDescriptor.addElement("operatingTypeName", false);
        // All three elements are marked required, matching the mask of 7 that the Operatings
        // constructor demands.
        serialDescriptor.addElement("items", false);
        descriptor = serialDescriptor;
    }

    @Override
	public final KSerializer[] childSerializers() {
        final KSerializer[] arrkSerializer = Operatings.serializers;
        final KSerializer[] arrkSerializer2 = new KSerializer[3];
        arrkSerializer2[0] = IntSerializer.INSTANCE;
        arrkSerializer2[1] = StringSerializer.INSTANCE;
        // Reuses the shared list serializer rather than creating a new one, so childSerializers
        // and the actual decoding use the same instance.
        arrkSerializer2[2] = arrkSerializer[2];
        return arrkSerializer2;
    }

    @Override
	public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = OperatingsSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] arrkSerializer = Operatings.serializers;
        // The return value is ignored; the indexed loop below always runs.
        beginStructure.decodeSequentially();
        String operatingTypeName = null;
        List items = null;
        boolean flag = true;
        // index accumulates presence bits rather than a position: 1 for the id, 2 for the name and
        // 4 for the items.
        int index = 0;
        int operatingTypeId = 0;
        while (flag) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                flag = false;
            } else if (decodeElementIndex == 0) {
                operatingTypeId = beginStructure.decodeIntElement(descriptor, 0);
                index |= 1;
            } else if (decodeElementIndex == 1) {
                operatingTypeName = beginStructure.decodeStringElement(descriptor, 1);
                index |= 2;
            } else if (decodeElementIndex == 2) {
                // The current items, null the first time, are passed as the previous value. Each
                // list entry is decoded by the entry serializer, which can itself throw when an
                // entry lacks a field.
                items = beginStructure.decodeSerializableElement(descriptor, 2, arrkSerializer[2], items);
                index |= 4;
            } else {
                // Any index beyond 2 aborts decoding.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }

        beginStructure.endStructure(descriptor);
        // Absent fields leave their bits clear and the constructor throws; for example, input with
        // only the id and name gives mask 3.
        return new Operatings(index, operatingTypeId, operatingTypeName, items);
    }

    @Override
	public final SerialDescriptor getDescriptor() {
        return OperatingsSerializer.descriptor;
    }

    @Override
	public final void serialize(final Encoder encoder, final Object o) {
        final Operatings value = (Operatings)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor descriptor = OperatingsSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        final CompositeEncoder compositeEncoderImpl = output;
        compositeEncoderImpl.encodeIntElement(descriptor, 0, value.operatingTypeId);
        compositeEncoderImpl.encodeStringElement(descriptor, 1, value.operatingTypeName);
        // Uses the same list serializer as decoding, so the output can be read back by
        // deserialize.
        compositeEncoderImpl.encodeSerializableElement(descriptor, 2, Operatings.serializers[2], value.items);
        output.endStructure(descriptor);
    }

    @Override
	public final KSerializer[] typeParametersSerializers() {
        // Empty because Operatings has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
