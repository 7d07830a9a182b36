package operatinghours2;

import kotlinx.serialization.encoding.CompositeEncoder;

import ea0.g_2;

import ga0.e0_2;
import ga0.g1_2;
import ga0.s1_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for AssignmentHour with three elements at indices 0, 1 and 2, used as a single shared
 * instance.
 */
public final class AssignmentHourSerializer implements e0_2 {

  public static final AssignmentHourSerializer INSTANCE = new AssignmentHourSerializer();
  public static final g1_2 descriptor;

  static {
    AssignmentHourSerializer serializer = INSTANCE;
    g1_2 serialDescriptor =
        new g1_2(
            "com.zenvinix.mobile.cedarfair.core.database.models.operatinghours.venues.AssignmentHour",
            serializer,
            3);
    // The order of these calls fixes the indices that deserialize and serialize rely on, so
    // changing the order would mismatch every field.
    serialDescriptor.b("assignmentDescription", false);
    serialDescriptor.b("timeFrom", false);
    serialDescriptor.b("timeTo", false);
    descriptor = serialDescriptor;
  }

  @Override
  public final kotlinx.serialization.KSerializer[] childSerializers() {
    // One child serializer per element, listed in the same order as the descriptor elements.
    return new kotlinx.serialization.KSerializer[]{s1_2.a, s1_2.a, s1_2.a};
  }

  @Override
  public final g_2 getDescriptor() {
    return descriptor;
  }

  @Override
  public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
    return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }

  @Override
  public final Object deserialize(fa0.c_2 decoder) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
    g1_2 descriptor = AssignmentHourSerializer.descriptor;
    fa0.a_2 compositeDecoder = decoder.b(descriptor);
    compositeDecoder.j();
    boolean reading = true;
    String timeTo = null;
    String assignmentDescription = null;
    String timeFrom = null;
    // Bit n is set once element n is read: bit 0 is the description, bit 1 is timeFrom and bit 2
    // is timeTo. All three together give 7.
    int seenMask = 0;
    while (reading) {
      // A result of -1 ends the loop, and any index outside 0 to 2 throws UnknownFieldException.
      int index = compositeDecoder.t(descriptor);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index == 2) {
              timeTo = compositeDecoder.i(descriptor, 2);
              seenMask |= 4;
              continue;
            }
            throw new UnknownFieldException(index);
          }
          timeFrom = compositeDecoder.i(descriptor, 1);
          seenMask |= 2;
          continue;
        }
        assignmentDescription = compositeDecoder.i(descriptor, 0);
        seenMask |= 1;
        continue;
      }
      reading = false;
    }
    // The structure is closed before construction, and the mask constructor then rejects input
    // that lacks any of the three fields.
    compositeDecoder.a(descriptor);
    return new AssignmentHour(seenMask, assignmentDescription, timeFrom, timeTo);
  }

  @Override
  public final void serialize(fa0.d_2 encoder, Object object) {
    AssignmentHour assignmentHour = (AssignmentHour)object;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentHour, "value");
    g1_2 descriptor = AssignmentHourSerializer.descriptor;
    fa0.b_2 compositeEncoder = encoder.b(descriptor);
    // This cast assumes the encoder's implementation type; any other encoder fails here with
    // ClassCastException.
    CompositeEncoder compositeEncoderImpl = (CompositeEncoder)compositeEncoder;
    compositeEncoderImpl.encodeStringElement(descriptor, 0, assignmentHour.assignmentDescription);
    compositeEncoderImpl.encodeStringElement(descriptor, 1, assignmentHour.timeFrom);
    compositeEncoderImpl.encodeStringElement(descriptor, 2, assignmentHour.timeTo);
    compositeEncoder.a(descriptor);
  }
}
