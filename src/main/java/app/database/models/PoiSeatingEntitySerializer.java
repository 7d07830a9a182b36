package app.database.models;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import serialization.descriptor.TypeDescriptor;

import serialization.codec.StructureDecoder;
import serialization.codec.StructureEncoder;
import serialization.codec.ValueDecoder;
import serialization.codec.ValueEncoder;

import serialization.generated.GeneratedDescriptor;
import serialization.generated.IntValueSerializer;
import serialization.generated.PluginSerializer;
import serialization.generated.StringValueSerializer;
import serialization.generated.TypeParamsHelper;

import kotlinx.serialization.UnknownFieldException;

import serialization.Serializer;

/**
 * Encodes PoiSeatingEntity as id at index 0 and name at index 1; the descriptor, childSerializers,
 * deserialize and serialize must keep this order.
 */
public final class PoiSeatingEntitySerializer implements PluginSerializer {

    public static final PoiSeatingEntitySerializer instance = new PoiSeatingEntitySerializer();
    public static final GeneratedDescriptor descriptor;

    static {
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.PoiSeatingEntity", instance, 2);
        // false marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{IntValueSerializer.instance, StringValueSerializer.instance};
    }



    @Override
    public final Object deserialize(ValueDecoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        GeneratedDescriptor localDescriptor = descriptor;
        StructureDecoder composite = decoder.openStructure(localDescriptor);
        // The result is ignored; the loop accepts elements in any order.
        composite.decodesSequentially();
        boolean reading = true;
        String name = null;
        // Bit n is set once element n has been read
        int seenMask = 0;
        int id = 0;
        while (reading) {
            int index = composite.nextElementIndex(localDescriptor);
            // -1 ends the structure.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // A repeated element overwrites the earlier value.
                seenMask |= 1;
                id = composite.readIntElement(localDescriptor, 0);
            } else if (index != 1) {
                // Indices other than 0 and 1 are rejected.
                throw new UnknownFieldException(index);
            } else {
                name = composite.readStringElement(localDescriptor, 1);
                seenMask |= 2;
            }
        }
        composite.closeStructure(localDescriptor);
        // The constructor rejects an incomplete mask: reading only name gives 2, not the required
        // 3.
        return new PoiSeatingEntity(seenMask, id, name);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The cast runs before the null checks, so a wrong type fails with ClassCastException.
        PoiSeatingEntity poiSeatingEntity = (PoiSeatingEntity) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiSeatingEntity, "value");
        GeneratedDescriptor pluginGeneratedSerialDescriptor = descriptor;
        StructureEncoder composite = encoder.openStructure(pluginGeneratedSerialDescriptor);
        // Typed writes go through CompositeEncoder; other encoder types fail this cast.
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder) composite;
        compositeEncoderImpl.writeIntElement(0, poiSeatingEntity.id, pluginGeneratedSerialDescriptor);
        compositeEncoderImpl.writeStringElement(pluginGeneratedSerialDescriptor, 1, poiSeatingEntity.name);
        composite.closeStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return TypeParamsHelper.EMPTY;
    }
}
