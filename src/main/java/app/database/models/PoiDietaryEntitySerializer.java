/*
 * Reads and writes PoiDietaryEntity as a two-element structure: id as an int at index 0 and name
 * as a string at index 1, both required. serialize writes them in index order. deserialize loops
 * over element indexes until the end signal, records each one seen in a bitmask, and hands the
 * values and mask to the entity's checking constructor. One shared instance and one descriptor
 * serve every call.
 */
package app.database.models;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

public final class PoiDietaryEntitySerializer implements GeneratedSerializer {

    public static final PoiDietaryEntitySerializer INSTANCE = new PoiDietaryEntitySerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // 2 is the element count, and it must match the addElement calls below and the indexes
        // used in serialize and deserialize.
        PluginGeneratedSerialDescriptor pg = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.PoiDietaryEntity", INSTANCE, 2);
        // false marks the element as required.
        pg.addElement("id", false);
        pg.addElement("name", false);
        descriptor = pg;
    }

    /**
     * Ordered to match the descriptor: an int serializer for id, then a string serializer for
     * name.
     */
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        boolean done = false;
        String name = null;

        // Bitmask of the elements that were present in the input.
        int seen1 = 0;
        // Placeholder only: if id never appears, seen1 lacks bit 0 and the constructor throws
        // instead of keeping 0.
        int id = 0;
        while (!done) {
            int index = composite.decodeElementIndex(desc);
            // -1 means the decoder has no more elements.
            if (index == -1) {
                done = true;
            } else if(index == 0) {
                // A repeated id key overwrites the earlier value.
                id = composite.decodeIntElement(desc, 0);
                seen1 |=1;
            } else if(index == 1) {
                name = composite.decodeStringElement(desc, 1);
                seen1 |=2;
            } else {
                // Indexes other than 0 and 1 are rejected.
                throw new UnknownFieldException(index);

            }
        }
        composite.endStructure(desc);
        // The constructor checks seen1, so a missing field fails here.
        return new PoiDietaryEntity(seen1, id, name);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public final void serialize(Encoder encoder, Object obj) {
        PoiDietaryEntity value = (PoiDietaryEntity) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        // The write order and indexes mirror the descriptor.
        composite.encodeIntElement(serialDesc, 0, value.id);
        composite.encodeStringElement(serialDesc, 1, value.name);
        composite.endStructure(serialDesc);
    }
}
