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
 * Encodes Audience as two elements, audienceId at index 0 and audienceName at index 1; the
 * descriptor, childSerializers, deserialize and serialize must keep this order.
 */
public final class AudienceSerializer implements PluginSerializer {

    public static final AudienceSerializer instance = new AudienceSerializer();
    public static final GeneratedDescriptor descriptor;



    static {
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.Audience", instance, 2);
        // false marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement("audienceId", false);
        pluginGeneratedSerialDescriptor.addElement("audienceName", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{IntValueSerializer.instance, StringValueSerializer.instance};
    }
    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int mask;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        GeneratedDescriptor pluginGeneratedSerialDescriptor = descriptor;
        StructureDecoder composite = decoder.openStructure(pluginGeneratedSerialDescriptor);
        // The result is ignored; the loop accepts elements in any order.
        composite.decodesSequentially();
        boolean reading = true;
        int audienceId = 0;
        String audienceName = null;
        // Bit n is set once element n has been read
        int seenMask = 0;
        while (reading) {
            int index = composite.nextElementIndex(pluginGeneratedSerialDescriptor);
            // -1 ends the structure.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // A repeated element overwrites the earlier value.
                seenMask |= 1;
                audienceId = composite.readIntElement(pluginGeneratedSerialDescriptor, 0);
            } else if (index != 1) {
                // Indices other than 0 and 1 are rejected.
                throw new UnknownFieldException(index);
            } else {
                mask = seenMask | 2;
                audienceName = composite.readStringElement(pluginGeneratedSerialDescriptor, 1);
                seenMask = mask;
            }
        }
        composite.closeStructure(pluginGeneratedSerialDescriptor);
        // The Audience constructor rejects an incomplete mask: reading only audienceId gives 1,
        // not the required 3.
        return new Audience(seenMask, audienceId, audienceName);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The cast runs before the null checks, so a wrong type fails with ClassCastException.
        Audience audience = (Audience) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audience, "value");
        GeneratedDescriptor pluginGeneratedSerialDescriptor = descriptor;
        StructureEncoder composite = encoder.openStructure(pluginGeneratedSerialDescriptor);
        // Typed writes go through CompositeEncoder; other encoder types fail this cast.
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder) composite;
        compositeEncoderImpl.writeIntElement(0, audience.audienceId, pluginGeneratedSerialDescriptor);
        compositeEncoderImpl.writeStringElement(pluginGeneratedSerialDescriptor, 1, audience.audienceName);
        composite.closeStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return TypeParamsHelper.EMPTY;
    }
}
