/*
 * Converts OperatingOperatingHours to and from kotlinx.serialization formats as a fixed structure
 * of five required elements. The static block builds one descriptor whose element indices 0 to 4
 * tie together the element names, the childSerializers array, the decode branches, the seen-mask
 * bits and the encode order, so all of these must change together. Decoding collects values by
 * index and hands them, with the mask, to the record's constructor, which enforces presence.
 * Encoding writes every field each time, in index order.
 */
package operatinghours;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class OperatingOperatingHoursSerializer implements GeneratedSerializer {
    public static final OperatingOperatingHoursSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        final OperatingOperatingHoursSerializer operatinghours = new OperatingOperatingHoursSerializer();
        INSTANCE = operatinghours;
        // The serial name and element names are what formats see, so renaming them changes the
        // encoded form; each false flag marks its element as required, matching the all-bits check
        // in the record's constructor.
        final String name = "com.zenvinix.mobile.cedarfair.core.network.models.poi.operatinghours.operatings.OperatingOperatingHours";
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(name, operatinghours, 5);
        serialDescriptor.addElement("assignmentDisplayName", false);
        serialDescriptor.addElement("assignmentDescription", false);
        serialDescriptor.addElement("timeFrom", false);
        serialDescriptor.addElement("timeTo", false);
        serialDescriptor.addElement("isBuyout", false);
        descriptor = serialDescriptor;
    }

    @Override
	public final KSerializer[] childSerializers() {
        final KSerializer[] serializers;
        (serializers = new KSerializer[5])[0] = (KSerializer)StringSerializer.INSTANCE;
        serializers[1] = (KSerializer)StringSerializer.INSTANCE;
        serializers[2] = (KSerializer)StringSerializer.INSTANCE;
        serializers[3] = (KSerializer)StringSerializer.INSTANCE;
        serializers[4] = (KSerializer)BooleanSerializer.INSTANCE;
        return serializers;
    }

    @Override
	public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = OperatingOperatingHoursSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // The boolean returned here is discarded, so decoding always goes through the indexed loop
        // below, which accepts elements in any order.
        beginStructure.decodeSequentially();
        int seen = 0;
        // These placeholders stay null or false until their element is decoded; the seen mask, not
        // these values, decides whether a field counts as present.
        boolean isBuyout = false;
        String assignmentDisplayName = null;
        String assignmentDescription = null;
        String timeFrom = null;
        String timeTo = null;
        boolean flag = true;
        while (flag) {
            // -1 ends the structure; an index repeated in the input overwrites the earlier value
            // and sets the same bit again, so duplicates are not detected.
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                flag = false;
            } else if (decodeElementIndex == 0) {
                assignmentDisplayName = beginStructure.decodeStringElement(descriptor, 0);
                seen |= 0x1;
            } else if (decodeElementIndex == 1) {
                assignmentDescription = beginStructure.decodeStringElement(descriptor, 1);
                seen |= 0x2;
            } else if (decodeElementIndex == 2) {
                timeFrom = beginStructure.decodeStringElement(descriptor, 2);
                seen |= 0x4;
            } else if (decodeElementIndex == 3) {
                timeTo = beginStructure.decodeStringElement(descriptor, 3);
                seen |= 0x8;
            } else if (decodeElementIndex == 4) {
                isBuyout = beginStructure.decodeBooleanElement(descriptor, 4);
                seen |= 0x10;
            } else {
                // Indices outside 0..4 cannot be mapped to a field and abort decoding.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // The structure is closed before the object is built, so a missing field only surfaces
        // afterwards, from the constructor's mask check.
        beginStructure.endStructure(descriptor);
        return new OperatingOperatingHours(seen, assignmentDisplayName, assignmentDescription, timeFrom, timeTo, isBuyout);
    }

    @Override
	public final SerialDescriptor getDescriptor() {
        return OperatingOperatingHoursSerializer.descriptor;
    }

    @Override
	public final void serialize(final Encoder encoder, final Object o) {
        final OperatingOperatingHours value = (OperatingOperatingHours)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor descriptor = OperatingOperatingHoursSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        // Assumes the encoder's composite encoder is a CompositeEncoder. Any other type fails
        // this cast with ClassCastException.
        final CompositeEncoder compositeEncoderImpl = output;
        // Elements are written unconditionally in descriptor order, so false and empty strings
        // still appear in the output.
        compositeEncoderImpl.encodeStringElement(descriptor, 0, value.assignmentDisplayName);
        compositeEncoderImpl.encodeStringElement(descriptor, 1, value.assignmentDescription);
        compositeEncoderImpl.encodeStringElement(descriptor, 2, value.timeFrom);
        compositeEncoderImpl.encodeStringElement(descriptor, 3, value.timeTo);
        compositeEncoderImpl.encodeBooleanElement(descriptor, 4, value.isBuyout);
        output.endStructure(descriptor);
    }

    @Override
	public final KSerializer[] typeParametersSerializers() {
        // Empty because the record has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
