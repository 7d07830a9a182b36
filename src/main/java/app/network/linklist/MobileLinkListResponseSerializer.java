/*
 * Converts MobileLinkListResponse to and from the kotlinx.serialization element form, using one
 * shared instance and one descriptor built when the class loads. Elements are addressed by index:
 * 0 is heading, 1 is screenPlacement and 2 is links. The descriptor, serialize, deserialize and
 * the bitmask check in the response constructor must all agree on that order. Writing emits the
 * three elements in index order inside one structure; reading accepts them in whatever order the
 * decoder reports and leaves the presence check to the constructor.
 */
package app.network.linklist;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class MobileLinkListResponseSerializer implements GeneratedSerializer {
    public static final MobileLinkListResponseSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        MobileLinkListResponseSerializer mobileLinkListResponseSerializer = new MobileLinkListResponseSerializer();
        instance = mobileLinkListResponseSerializer;
        // The descriptor names the type, points back to this serializer and reserves exactly three
        // elements, matching the three addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.content.mobilelinklist.MobileLinkListResponse", mobileLinkListResponseSerializer, 3);
        // The false argument marks each element as not optional, consistent with the constructor's
        // check that all three fields are present.
        pluginGeneratedSerialDescriptor.addElement("heading", false);
        pluginGeneratedSerialDescriptor.addElement("screenPlacement", false);
        pluginGeneratedSerialDescriptor.addElement("links", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value0) {
        MobileLinkListResponse value = (MobileLinkListResponse) value0;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Every element write goes between this beginStructure and the endStructure below, on the
        // same descriptor.
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = compositeEncoder;
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.heading);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, value.screenPlacement);
        // The list is written with the shared slot-2 serializer from the response class, so
        // writing and reading use the same element serializer.
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, MobileLinkListResponse.childSerializers[2], value.links);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = MobileLinkListResponse.childSerializers;
        // The strings use StringSerializer and the list reuses the response's slot-2 serializer,
        // in element index order.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[2]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = MobileLinkListResponse.childSerializers;
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        // One bit per element read. A duplicate element sets the same bit again, and for the
        // strings the later value replaces the earlier one.
        int seenMask = 0;
        String heading = null;
        String screenPlacement = null;
        List list = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // A returned index of -1 means no elements remain.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                heading = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                screenPlacement = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    // Any index outside 0 to 2 aborts decoding with UnknownFieldException, which
                    // carries that index.
                    throw new UnknownFieldException(index);
                }
                list = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, serializers[2], list);
                seenMask |= 4;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Missing elements reach the constructor as null with their bit clear. For input holding
        // only heading and links the mask is 5, and the constructor throws.
        return new MobileLinkListResponse(seenMask, heading, screenPlacement, list);
    }
}
