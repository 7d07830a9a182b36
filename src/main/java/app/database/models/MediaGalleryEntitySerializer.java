/*
 * Reads and writes MediaGalleryEntity as a twelve-element kotlinx.serialization structure. The
 * static block fixes each element's index and name, and childSerializers, deserialize and
 * serialize all rely on those indexes. Reordering or inserting an element therefore means changing
 * all three together. Eleven elements go through nullable serializable-element calls, while type
 * at index 10 is read and written as a plain string. deserialize gathers the values plus a bit
 * mask of the indexes seen and passes both to MediaGalleryEntity's mask constructor.
 */
package app.database.models;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

public final class MediaGalleryEntitySerializer implements GeneratedSerializer {

    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * hands it to the descriptor as its serializer.
     */
    public static final MediaGalleryEntitySerializer instance = new MediaGalleryEntitySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.MediaGalleryEntity", instance, 12);
        // Each addElement call passes false, so the descriptor declares all twelve elements as not
        // optional.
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
    public final KSerializer[] childSerializers() {
        // Entry i serves descriptor index i. Indexes 0, 4 to 7, 9 and 11 get a nullable String, 1
        // to 3 and 8 get a nullable Boolean, and 10 gets a plain String.
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Only "type" (index 10) is non-nullable
        return new KSerializer[]{nullableString, BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }
    @Override
    public final Object deserialize(Decoder decoder) {
        int mask;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor localDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(localDescriptor);
        composite.decodeSequentially();
        boolean reading = true;
        // Bit n is set once element n has been read
        int seenMask = 0;
        // Each local starts as null. A nullable element that never arrives stays null, and only
        // the mask shows it was absent.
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
        String type = null;
        String videoService = null;
        while (reading) {
            // Index -1 leaves through continue, which skips the mask update after the switch. Any
            // index above 11 throws UnknownFieldException.
            int index = composite.decodeElementIndex(localDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The current value is passed as the previous value, so a repeated element
                    // replaces it. The bit for index n is 1 << n; for example, title at index 9
                    // sets 512.
                    altText = composite.decodeNullableSerializableElement(localDescriptor, 0, StringSerializer.INSTANCE, altText);
                    mask = seenMask | 1;
                    break;
                case 1:
                    autoloop = composite.decodeNullableSerializableElement(localDescriptor, 1, BooleanSerializer.INSTANCE, autoloop);
                    mask = seenMask | 2;
                    break;
                case 2:
                    autoplay = composite.decodeNullableSerializableElement(localDescriptor, 2, BooleanSerializer.INSTANCE, autoplay);
                    mask = seenMask | 4;
                    break;
                case 3:
                    fullscreen = composite.decodeNullableSerializableElement(localDescriptor, 3, BooleanSerializer.INSTANCE, fullscreen);
                    mask = seenMask | 8;
                    break;
                case 4:
                    id = composite.decodeNullableSerializableElement(localDescriptor, 4, StringSerializer.INSTANCE, id);
                    mask = seenMask | 16;
                    break;
                case 5:
                    image = composite.decodeNullableSerializableElement(localDescriptor, 5, StringSerializer.INSTANCE, image);
                    mask = seenMask | 32;
                    break;
                case 6:
                    label = composite.decodeNullableSerializableElement(localDescriptor, 6, StringSerializer.INSTANCE, label);
                    mask = seenMask | 64;
                    break;
                case 7:
                    link = composite.decodeNullableSerializableElement(localDescriptor, 7, StringSerializer.INSTANCE, link);
                    mask = seenMask | 128;
                    break;
                case 8:
                    mute = composite.decodeNullableSerializableElement(localDescriptor, 8, BooleanSerializer.INSTANCE, mute);
                    mask = seenMask | 256;
                    break;
                case 9:
                    title = composite.decodeNullableSerializableElement(localDescriptor, 9, StringSerializer.INSTANCE, title);
                    mask = seenMask | 512;
                    break;
                case 10:
                    // This is the one element decoded with a non-nullable call, matching the plain
                    // StringSerializer at index 10 in childSerializers.
                    type = composite.decodeStringElement(localDescriptor, 10);
                    mask = seenMask | 1024;
                    break;
                case 11:
                    videoService = composite.decodeNullableSerializableElement(localDescriptor, 11, StringSerializer.INSTANCE, videoService);
                    mask = seenMask | 2048;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
            // Every case that reaches this line has assigned mask, so seenMask gains one bit per
            // distinct index read. Reading all twelve gives 4095.
            seenMask = mask;
        }
        composite.endStructure(localDescriptor);
        // Arguments are grouped by type rather than by index. The four Booleans follow the mask,
        // then the Strings with altText first, so mute (index 8) is the fifth argument and type
        // the twelfth.
        return new MediaGalleryEntity(seenMask, autoloop, autoplay, fullscreen, mute, altText, id, image, label, link, title, type, videoService);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MediaGalleryEntity mediaGalleryEntity = (MediaGalleryEntity) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaGalleryEntity, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // All twelve elements are written in index order. Null values are handed to the encoder
        // rather than skipped here.
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, mediaGalleryEntity.altText);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, booleanSerializer, mediaGalleryEntity.autoloop);
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, booleanSerializer, mediaGalleryEntity.autoplay);
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, booleanSerializer, mediaGalleryEntity.fullscreen);
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, mediaGalleryEntity.id);
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, mediaGalleryEntity.image);
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, mediaGalleryEntity.label);
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, mediaGalleryEntity.link);
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, booleanSerializer, mediaGalleryEntity.mute);
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, StringSerializer.INSTANCE, mediaGalleryEntity.title);
        CompositeEncoder compositeEncoderImpl = composite;
        // type uses a non-null string write, which needs a CompositeEncoder; other encoder
        // types fail this cast.
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 10, mediaGalleryEntity.type);
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, StringSerializer.INSTANCE, mediaGalleryEntity.videoService);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // MediaGalleryEntity has no type parameters, so the shared empty serializer array is
        // returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
