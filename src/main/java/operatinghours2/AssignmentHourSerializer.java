/*
 * Converts AssignmentHour to and from kotlinx.serialization as a structure of three string
 * elements. A static block builds one descriptor that names assignmentDescription, timeFrom and
 * timeTo as elements 0 to 2, all required. serialize writes the elements in that order.
 * deserialize reads them in whatever order the decoder reports, records each one in a bit mask and
 * passes the mask to AssignmentHour's mask constructor, which rejects incomplete input. Both
 * directions, and that constructor's error report, share the same descriptor.
 */
package operatinghours2;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class AssignmentHourSerializer implements GeneratedSerializer {

  public static final AssignmentHourSerializer INSTANCE = new AssignmentHourSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    AssignmentHourSerializer serializer = INSTANCE;
    // The element count 3 must match the three addElement calls below and the mask 7 checked in
    // AssignmentHour; the false argument marks each element as not optional.
    PluginGeneratedSerialDescriptor serialDescriptor =
        new PluginGeneratedSerialDescriptor(
            "com.zenvinix.mobile.cedarfair.core.database.models.operatinghours.venues.AssignmentHour",
            serializer,
            3);
    serialDescriptor.addElement("assignmentDescription", false);
    serialDescriptor.addElement("timeFrom", false);
    serialDescriptor.addElement("timeTo", false);
    descriptor = serialDescriptor;
  }

  @Override
  public final kotlinx.serialization.KSerializer[] childSerializers() {
    return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
    return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor descriptor = AssignmentHourSerializer.descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
    compositeDecoder.decodeSequentially();
    boolean reading = true;
    // These stay null unless their element is read; the mask, not these nulls, decides whether
    // construction succeeds.
    String timeTo = null;
    String assignmentDescription = null;
    String timeFrom = null;
    int seenMask = 0;
    while (reading) {
      int index = compositeDecoder.decodeElementIndex(descriptor);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index == 2) {
              timeTo = compositeDecoder.decodeStringElement(descriptor, 2);
              seenMask |= 4;
              continue;
            }
            throw new UnknownFieldException(index);
          }
          timeFrom = compositeDecoder.decodeStringElement(descriptor, 1);
          seenMask |= 2;
          continue;
        }
        assignmentDescription = compositeDecoder.decodeStringElement(descriptor, 0);
        seenMask |= 1;
        continue;
      }
      reading = false;
    }
    // endStructure runs before construction, so a missing-field error is raised only after the
    // whole structure has been consumed.
    compositeDecoder.endStructure(descriptor);
    return new AssignmentHour(seenMask, assignmentDescription, timeFrom, timeTo);
  }

  @Override
  public final void serialize(Encoder encoder, Object object) {
    AssignmentHour assignmentHour = (AssignmentHour)object;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentHour, "value");
    PluginGeneratedSerialDescriptor descriptor = AssignmentHourSerializer.descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
    CompositeEncoder compositeEncoderImpl = compositeEncoder;
    compositeEncoderImpl.encodeStringElement(descriptor, 0, assignmentHour.assignmentDescription);
    compositeEncoderImpl.encodeStringElement(descriptor, 1, assignmentHour.timeFrom);
    compositeEncoderImpl.encodeStringElement(descriptor, 2, assignmentHour.timeTo);
    compositeEncoder.endStructure(descriptor);
  }
}
