/*
 * Converts EventItem to and from a kotlinx.serialization structure with three elements. The static
 * initializer builds a single descriptor. Its element order (0 description, 1 all-day flag, 2 time
 * ranges) fixes the indexes that serialize writes, deserialize matches and childSerializers lists
 * types for. deserialize records which elements arrived in a bit mask and leaves the
 * required-field check to EventItem's mask constructor.
 */
package app.events.entity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class EventItemSerializer implements GeneratedSerializer {
    public static final EventItemSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    /**
     * Lists the element serializers in descriptor index order: string, boolean, string.
     */
    public KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
    }

    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = EventItemSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // The return value is not used, so decoding always goes through the index loop below,
        // which also accepts elements in any order.
        composite.decodeSequentially();
        int seenMask = 0;
        boolean isAllDay = false;
        String assignmentDescription = null;
        String timeRangesComma = null;
        boolean reading = true;

        while(reading) {
            // Returns -1 once the structure has no more elements, which ends the loop. Every other
            // index reads its element and sets that element's mask bit.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index outside 0 to 2 is rejected with an exception rather than
                            // skipped.
                            throw new UnknownFieldException(index);
                        }

                        // A repeated element overwrites the earlier value, and OR-ing the same bit
                        // again leaves the mask unchanged.
                        timeRangesComma = composite.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                    } else {
                        isAllDay = composite.decodeBooleanElement(descriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    assignmentDescription = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }

        composite.endStructure(descriptor);
        // Elements that never arrived reach this call as null or false. The constructor throws
        // unless all three mask bits are set.
        return new EventItem(seenMask, assignmentDescription, isAllDay, timeRangesComma);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        // The cast runs before the null check. A null value passes the cast and then fails the
        // check; a value that is not an EventItem throws ClassCastException here.
        EventItem item = (EventItem) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(item, "value");
        SerialDescriptor descriptor = EventItemSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Assumes beginStructure returns a CompositeEncoder. Any other encoder fails here with
        // ClassCastException.
        CompositeEncoder output2 = output;
        // Writes the elements in index order, using the same indexes the descriptor assigned, so
        // deserialize can map them back.
        output2.encodeStringElement(descriptor, 0, item.assignmentDescription);
        output2.encodeBooleanElement(descriptor, 1, item.isAllDay);
        output2.encodeStringElement(descriptor, 2, item.timeRangesComma);
        output.endStructure(descriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        // EventItem has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        EventItemSerializer local = new EventItemSerializer();
        instance = local;
        // The final argument 3 is the element count and must equal the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.operatinghours.events.EventItem", (GeneratedSerializer)local, 3);
        // Passing false marks each element as not optional, so all three are required; this
        // matches the mask 7 check in EventItem.
        serialDescriptor.addElement("assignmentDescription", false);
        serialDescriptor.addElement("isAllDay", false);
        serialDescriptor.addElement("timeRangesComma", false);
        descriptor = serialDescriptor;
    }
}
