/*
 * Reads and writes MoreInfoButtonEntity as a two-element structure, with title at index 0 and url
 * at index 1, both strings and both required. serialize writes the two fields in index order.
 * deserialize reads element indexes until the decoder reports the end, records each element it
 * sees in a bitmask, and passes that mask to the entity's checking constructor, which rejects a
 * missing field. One shared instance and one descriptor serve every call.
 */
package app.database.models;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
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

public final class MoreInfoButtonEntitySerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor is built
     * with it as its owner.
     */
    public static final MoreInfoButtonEntitySerializer INSTANCE = new MoreInfoButtonEntitySerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pg = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.MoreInfoButtonEntity", INSTANCE, 2);
        // false marks the element as not optional, so it must appear in the input.
        pg.addElement("title", false);
        pg.addElement("url", false);
        descriptor = pg;
    }

    /**
     * One serializer per element, in the same order as the descriptor's elements.
     */
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        boolean done = false;
        String title = null;
        String url = null;

        // Bitmask of the elements that were present in the input.
        int seen1 = 0;
        while (!done) {
            int index = composite.decodeElementIndex(desc);
            // -1 is the decoder's signal that no elements remain in the structure.
            if (index == -1) {
                done = true;
            } else if(index == 0) {
                // If the key repeats, the later value overwrites the earlier one and the bit
                // simply stays set.
                title = composite.decodeStringElement(desc, 0);
                seen1 |=1;
            } else if(index == 1) {
                url = composite.decodeStringElement(desc, 1);
                seen1 |=2;
            } else {
                // Any index beyond the two known elements is rejected.
                throw new UnknownFieldException(index);

            }
        }
        composite.endStructure(desc);
        // Missing fields are not detected here; the constructor checks seen1 and throws if either
        // bit is absent.
        return new MoreInfoButtonEntity(seen1, title, url);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public final void serialize(Encoder encoder, Object obj) {
        MoreInfoButtonEntity value = (MoreInfoButtonEntity) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        // These indexes must match the descriptor order that deserialize relies on.
        composite.encodeStringElement(serialDesc, 0, value.title);
        composite.encodeStringElement(serialDesc, 1, value.url);
        composite.endStructure(serialDesc);
    }
}
