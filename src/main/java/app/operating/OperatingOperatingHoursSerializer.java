/*
 * Converts OperatingOperatingHours to and from kotlinx.serialization encoders and decoders. A
 * static descriptor names the type and its five required elements at fixed indexes 0 to 4, and
 * childSerializers, deserialize and serialize all depend on that same order. deserialize accepts
 * elements in whatever order the decoder reports them, records each one in a bit mask and passes
 * the mask to the checking constructor; serialize writes all five in index order. One shared
 * INSTANCE serves every caller, including the companion.
 */
package app.operating;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;

public final class OperatingOperatingHoursSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor is built
     * with it; moving the block above this line would hand the descriptor a null.
     */
    public static final OperatingOperatingHoursSerializer INSTANCE = new OperatingOperatingHoursSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The serial name identifies the type to formats, and the element count 5 must match the
        // number of addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.operatinghours.operatings.OperatingOperatingHours", INSTANCE, 5);
        // false marks each element as required, which matches the constructor's demand that all
        // five mask bits be set.
        serialDescriptor.addElement("assignmentDisplayName", false);
        serialDescriptor.addElement("assignmentDescription", false);
        serialDescriptor.addElement("timeFrom", false);
        serialDescriptor.addElement("timeTo", false);
        serialDescriptor.addElement("isBuyout", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Array positions must match element indexes: four strings for indexes 0 to 3, then the
        // boolean for index 4.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The result is not used, so the loop below handles both in-order and keyed input the same
        // way.
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        String assignmentDisplayName = null;
        String assignmentDescription = null;
        String timeFrom = null;
        String timeTo = null;
        // These defaults are placeholders only; the constructor rejects the result unless every
        // field was actually read.
        boolean isBuyout = false;
        // bit mask of the fields that were read
        int seen = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                assignmentDisplayName = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                assignmentDescription = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                timeFrom = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                timeTo = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                seen |= 8;
            } else if (index == 4) {
                isBuyout = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 4);
                seen |= 16;
            } else {
                // Any index outside 0 to 4 aborts decoding instead of being skipped.
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the object is built, so a missing-field error is thrown
        // only after the decoder has finished the structure.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        return new OperatingOperatingHours(seen, assignmentDisplayName, assignmentDescription, timeFrom, timeTo, isBuyout);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast runs before the null check: a value of the wrong type throws
        // ClassCastException, while a null passes the cast and then fails the check below.
        OperatingOperatingHours operatingOperatingHours = (OperatingOperatingHours) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(operatingOperatingHours, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder encoderImpl = compositeEncoder;
        // All five elements are written on every call in index order, so the output always carries
        // each required field.
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, operatingOperatingHours.assignmentDisplayName);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, operatingOperatingHours.assignmentDescription);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, operatingOperatingHours.timeFrom);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, operatingOperatingHours.timeTo);
        encoderImpl.encodeBooleanElement(pluginGeneratedSerialDescriptor, 4, operatingOperatingHours.isBuyout);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
