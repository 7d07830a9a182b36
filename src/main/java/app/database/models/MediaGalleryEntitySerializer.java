package app.database.models;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.poidetails.SerializerWrappers;

import kotlin.jvm.internal.Intrinsics;

import serialization.descriptor.TypeDescriptor;

import serialization.codec.StructureDecoder;
import serialization.codec.StructureEncoder;
import serialization.codec.ValueDecoder;
import serialization.codec.ValueEncoder;

import serialization.generated.BooleanValueSerializer;
import serialization.generated.GeneratedDescriptor;
import serialization.generated.PluginSerializer;
import serialization.generated.StringValueSerializer;
import serialization.generated.TypeParamsHelper;

import kotlinx.serialization.UnknownFieldException;

import serialization.Serializer;

/**
 * Encodes MediaGalleryEntity as twelve elements whose indices follow the addElement order; every
 * element except type is nullable.
 */
public final class MediaGalleryEntitySerializer implements PluginSerializer {

    public static final MediaGalleryEntitySerializer instance = new MediaGalleryEntitySerializer();
    public static final GeneratedDescriptor descriptor;

    static {
        // The count 12 must equal the number of addElement calls; inserting an element mid-list
        // shifts every later index and mask bit.
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.MediaGalleryEntity", instance, 12);
        pluginGeneratedSerialDescriptor.addElement("altText", false);
        pluginGeneratedSerialDescriptor.addElement("autoloop", false);
        pluginGeneratedSerialDescriptor.addElement("autoplay", false);
        pluginGeneratedSerialDescriptor.addElement("fullscreen", false);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("image", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        pluginGeneratedSerialDescriptor.addElement("link", false);
        pluginGeneratedSerialDescriptor.addElement("mute", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("videoService", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }


    @Override
    public final Serializer[] childSerializers() {
        // Array position n holds the serializer for element n.
        Serializer nullableString = SerializerWrappers.nullable(StringValueSerializer.instance);
        BooleanValueSerializer booleanSerializer = BooleanValueSerializer.instance;
        // Only "type" (index 10) is non-nullable
        return new Serializer[]{nullableString, SerializerWrappers.nullable(booleanSerializer), SerializerWrappers.nullable(booleanSerializer), SerializerWrappers.nullable(booleanSerializer), SerializerWrappers.nullable(StringValueSerializer.instance), SerializerWrappers.nullable(StringValueSerializer.instance), SerializerWrappers.nullable(StringValueSerializer.instance), SerializerWrappers.nullable(StringValueSerializer.instance), SerializerWrappers.nullable(booleanSerializer), SerializerWrappers.nullable(StringValueSerializer.instance), StringValueSerializer.instance, SerializerWrappers.nullable(StringValueSerializer.instance)};
    }
    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // Holds the updated mask until the assignment after the switch.
        int mask;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        GeneratedDescriptor localDescriptor = descriptor;
        StructureDecoder composite = decoder.openStructure(localDescriptor);
        composite.decodesSequentially();
        boolean reading = true;
        // Bit n is set once element n has been read
        int seenMask = 0;
        String altText = null;
        Boolean autoloop = null;
        Boolean autoplay = null;
        Boolean fullscreen = null;
        Boolean mute = null;
        String id = null;
        String image = null;
        String label = null;
        String link = null;
        String title = null;
        // type stays null if index 10 never arrives; bit 1024 records whether it did.
        String type = null;
        String videoService = null;
        // With all twelve elements read, seenMask is 4095, bits 0 to 11.
        while (reading) {
            int index = composite.nextElementIndex(localDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    // continue skips the seenMask assignment, where mask would be unassigned on
                    // this path.
                    continue;
                case 0:
                    // The previous value is passed in, so a repeated element receives its earlier
                    // value.
                    altText = (String) composite.readNullableElement(localDescriptor, 0, StringValueSerializer.instance, altText);
                    mask = seenMask | 1;
                    break;
                case 1:
                    autoloop = (Boolean) composite.readNullableElement(localDescriptor, 1, BooleanValueSerializer.instance, autoloop);
                    mask = seenMask | 2;
                    break;
                case 2:
                    autoplay = (Boolean) composite.readNullableElement(localDescriptor, 2, BooleanValueSerializer.instance, autoplay);
                    mask = seenMask | 4;
                    break;
                case 3:
                    fullscreen = (Boolean) composite.readNullableElement(localDescriptor, 3, BooleanValueSerializer.instance, fullscreen);
                    mask = seenMask | 8;
                    break;
                case 4:
                    id = (String) composite.readNullableElement(localDescriptor, 4, StringValueSerializer.instance, id);
                    mask = seenMask | 16;
                    break;
                case 5:
                    image = (String) composite.readNullableElement(localDescriptor, 5, StringValueSerializer.instance, image);
                    mask = seenMask | 32;
                    break;
                case 6:
                    label = (String) composite.readNullableElement(localDescriptor, 6, StringValueSerializer.instance, label);
                    mask = seenMask | 64;
                    break;
                case 7:
                    link = (String) composite.readNullableElement(localDescriptor, 7, StringValueSerializer.instance, link);
                    mask = seenMask | 128;
                    break;
                case 8:
                    mute = (Boolean) composite.readNullableElement(localDescriptor, 8, BooleanValueSerializer.instance, mute);
                    mask = seenMask | 256;
                    break;
                case 9:
                    title = (String) composite.readNullableElement(localDescriptor, 9, StringValueSerializer.instance, title);
                    mask = seenMask | 512;
                    break;
                case 10:
                    // Read as a plain string with no null handling, because type is not nullable.
                    type = composite.readStringElement(localDescriptor, 10);
                    mask = seenMask | 1024;
                    break;
                case 11:
                    videoService = (String) composite.readNullableElement(localDescriptor, 11, StringValueSerializer.instance, videoService);
                    mask = seenMask | 2048;
                    break;
                default:
                    // Indices above 11 are rejected.
                    throw new UnknownFieldException(index);
            }
            // Each case sets one bit, 1 shifted left by its index; type at index 10 sets 1024.
            seenMask = mask;
        }
        composite.closeStructure(localDescriptor);
        // Arguments take the four Booleans first, then the strings; this differs from index order,
        // so keep it when adding elements.
        return new MediaGalleryEntity(seenMask, autoloop, autoplay, fullscreen, mute, altText, id, image, label, link, title, type, videoService);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The cast runs before the null checks, so a wrong type fails with ClassCastException.
        MediaGalleryEntity mediaGalleryEntity = (MediaGalleryEntity) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaGalleryEntity, "value");
        GeneratedDescriptor pluginGeneratedSerialDescriptor = descriptor;
        StructureEncoder composite = encoder.openStructure(pluginGeneratedSerialDescriptor);
        // Null values are written as nulls; elements go out in index order 0 to 11.
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 0, StringValueSerializer.instance, mediaGalleryEntity.altText);
        BooleanValueSerializer booleanSerializer = BooleanValueSerializer.instance;
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 1, booleanSerializer, mediaGalleryEntity.autoloop);
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 2, booleanSerializer, mediaGalleryEntity.autoplay);
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 3, booleanSerializer, mediaGalleryEntity.fullscreen);
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 4, StringValueSerializer.instance, mediaGalleryEntity.id);
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 5, StringValueSerializer.instance, mediaGalleryEntity.image);
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 6, StringValueSerializer.instance, mediaGalleryEntity.label);
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 7, StringValueSerializer.instance, mediaGalleryEntity.link);
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 8, booleanSerializer, mediaGalleryEntity.mute);
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 9, StringValueSerializer.instance, mediaGalleryEntity.title);
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder) composite;
        // type uses a non-null string write, which needs a CompositeEncoder; other encoder
        // types fail this cast.
        compositeEncoderImpl.writeStringElement(pluginGeneratedSerialDescriptor, 10, mediaGalleryEntity.type);
        composite.writeNullableElement(pluginGeneratedSerialDescriptor, 11, StringValueSerializer.instance, mediaGalleryEntity.videoService);
        composite.closeStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return TypeParamsHelper.EMPTY;
    }
}
