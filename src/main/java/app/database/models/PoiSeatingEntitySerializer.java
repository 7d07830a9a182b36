/*
 * Converts PoiSeatingEntity to and from kotlinx.serialization formats as two required elements:
 * index 0 is an int id and index 1 is a string name. The descriptor built in the static block is
 * shared by deserialize, serialize and the entity's mask constructor, so indexes must agree across
 * all of them. deserialize records which indexes arrived and leaves the check for absent elements
 * to the entity constructor.
 */
package app.database.models;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

public final class PoiSeatingEntitySerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, so it already exists when the descriptor receives it as
     * its serializer.
     */
    public static final PoiSeatingEntitySerializer instance = new PoiSeatingEntitySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.PoiSeatingEntity", instance, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array position must match descriptor index: IntSerializer for id at 0 and
        // StringSerializer for name at 1.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }



    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor localDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(localDescriptor);
        composite.decodeSequentially();
        boolean reading = true;
        String name = null;
        // Bit n is set once element n has been read
        int seenMask = 0;
        int id = 0;
        while (reading) {
            // Elements may come in any order, and -1 ends the structure. An index other than 0 or
            // 1 throws UnknownFieldException, and a repeated index overwrites the earlier value.
            int index = composite.decodeElementIndex(localDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                seenMask |= 1;
                id = composite.decodeIntElement(localDescriptor, 0);
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                name = composite.decodeStringElement(localDescriptor, 1);
                seenMask |= 2;
            }
        }
        composite.endStructure(localDescriptor);
        // Missing elements surface here. If only id was read, the mask is 1, and the constructor
        // throws a missing-field error for name.
        return new PoiSeatingEntity(seenMask, id, name);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PoiSeatingEntity poiSeatingEntity = (PoiSeatingEntity) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiSeatingEntity, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Typed writes go through CompositeEncoder; other encoder types fail this cast.
        CompositeEncoder compositeEncoderImpl = composite;
        // Both elements are written every time, in index order, because neither is optional.
        compositeEncoderImpl.encodeIntElement(pluginGeneratedSerialDescriptor, 0, poiSeatingEntity.id);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, poiSeatingEntity.name);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PoiSeatingEntity has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
