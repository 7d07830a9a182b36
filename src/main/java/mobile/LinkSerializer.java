/*
 * Reads and writes Link through kotlinx.serialization as a five-element structure whose element
 * indices 0 to 4 follow the field order of Link. serialize writes every element in index order.
 * deserialize accepts elements in any order the decoder reports and records each one it reads in a
 * bitmask. It then passes that mask to the Link mask constructor, which raises a missing-field
 * exception unless all five were read. The descriptor and the serializer instance are built once,
 * in the static initializer, and shared by every call.
 */
package mobile;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;




import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
public final class LinkSerializer implements GeneratedSerializer {
    public static final LinkSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    
    static {
        final LinkSerializer $this$apply = new LinkSerializer();
        INSTANCE = $this$apply;
        // Declares five elements and adds them in index order, so addElement order must match
        // Link's field order. The false argument marks each element as not optional, which is why
        // absent fields are reported as missing rather than defaulted.
        final PluginGeneratedSerialDescriptor $this$apply2 = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.database.models.content.Link", $this$apply, 5);
        $this$apply2.addElement("title", false);
        $this$apply2.addElement("url", false);
        $this$apply2.addElement("screen", false);
        $this$apply2.addElement("productId", false);
        $this$apply2.addElement("poiDetail", false);
        descriptor = $this$apply2;
    }
    
    @Override
    public KSerializer[] childSerializers() {
        // Returns one serializer per element index. title and productId are plain strings; url,
        // screen and poiDetail are wrapped as nullable, matching the encode and decode calls
        // below.
        return new KSerializer[] { StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
    }
    
    @Override
    public Object deserialize(final Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = LinkSerializer.descriptor;
        final CompositeDecoder struct = decoder.beginStructure(descriptor);
        struct.decodeSequentially();
        String s = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        String s5 = null;
        // n collects one bit per element read; locals stay null for elements the input never
        // contains.
        int n = 0;
        boolean b = true;
        while (b) {
            // -1 is the decoder's signal that no elements remain, and it ends the loop.
            final int t = struct.decodeElementIndex(descriptor);
            if (t != -1) {
                if (t != 0) {
                    if (t != 1) {
                        if (t != 2) {
                            if (t != 3) {
                                if (t != 4) {
                                    // Any index outside 0 to 4 fails the whole decode instead of
                                    // being skipped.
                                    throw new UnknownFieldException(t);
                                }
                                n |= 0x10;
                                // Passes the value decoded so far as the previous value, so if
                                // index 4 appears twice the later value is the one kept.
                                s5 = (String)struct.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, (Object)s5);
                            }
                            else {
                                n |= 0x8;
                                // Non-nullable element; a null in the input fails here rather than
                                // reaching Link's fields.
                                s4 = struct.decodeStringElement(descriptor, 3);
                            }
                        }
                        else {
                            n |= 0x4;
                            s3 = (String)struct.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, (Object)s3);
                        }
                    }
                    else {
                        n |= 0x2;
                        s2 = (String)struct.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, (Object)s2);
                    }
                }
                else {
                    n |= 0x1;
                    s = struct.decodeStringElement(descriptor, 0);
                }
            }
            else {
                b = false;
            }
        }
        // endStructure is called only after the loop finishes normally; an exception thrown inside
        // the loop skips it.
        struct.endStructure(descriptor);
        // The mask constructor, not this method, decides whether all required elements arrived.
        return new Link(n, s, s2, s3, s4, s5);
    }
    
    @Override
    public SerialDescriptor getDescriptor() {
        return LinkSerializer.descriptor;
    }
    
    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final Link link = (Link)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "value");
        final PluginGeneratedSerialDescriptor descriptor = LinkSerializer.descriptor;
        final CompositeEncoder struct = encoder.beginStructure(descriptor);
        final CompositeEncoder output = struct;
        // Elements are written in index order 0 to 4, with nullable ones going through the
        // nullable string serializer so a null can be encoded.
        output.encodeStringElement(descriptor, 0, link.title);
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, link.url);
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, link.screen);
        output.encodeStringElement(descriptor, 3, link.productId);
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, link.poiDetail);
        struct.endStructure(descriptor);
    }
    
    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
