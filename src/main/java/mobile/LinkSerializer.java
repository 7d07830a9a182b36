package mobile;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;

import ea0.g_2;

import fa0.a_2;
import fa0.c_2;
import fa0.d_2;

import ga0.e0_2;
import ga0.g1_2;
import ga0.s1_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import app.poidetails.jd_2;
public final class LinkSerializer implements e0_2 {
    public static final LinkSerializer INSTANCE;
    public static final g1_2 descriptor;

    
    static {
        final LinkSerializer $this$apply = new LinkSerializer();
        INSTANCE = $this$apply;
        // The descriptor lists five fields; their order fixes the indexes 0 to 4 used in
        // deserialize and serialize.
        final g1_2 $this$apply2 = new g1_2("com.zenvinix.mobile.cedarfair.core.database.models.content.Link", $this$apply, 5);
        $this$apply2.b("title", false);
        $this$apply2.b("url", false);
        $this$apply2.b("screen", false);
        $this$apply2.b("productId", false);
        $this$apply2.b("poiDetail", false);
        descriptor = $this$apply2;
    }
    
    @Override
    public KSerializer[] childSerializers() {
        // One serializer per field index: title and productId are plain strings, while url, screen
        // and poiDetail are wrapped to allow null.
        return new KSerializer[] { s1_2.a, jd_2.n(s1_2.a), jd_2.n(s1_2.a), s1_2.a, jd_2.n(s1_2.a) };
    }
    
    @Override
    public Object deserialize(final c_2 decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        final g1_2 descriptor = LinkSerializer.descriptor;
        final a_2 struct = decoder.b(descriptor);
        struct.j();
        String s = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        String s5 = null;
        int n = 0;
        boolean b = true;
        // Reads fields in whatever order the decoder returns them until it signals the end with
        // -1; any other index throws UnknownFieldException.
        while (b) {
            final int t = struct.t(descriptor);
            if (t != -1) {
                if (t != 0) {
                    if (t != 1) {
                        if (t != 2) {
                            if (t != 3) {
                                if (t != 4) {
                                    throw new UnknownFieldException(t);
                                }
                                // Each field sets its own bit in n, so after all five fields n is
                                // 0x1F (31); the Link constructor checks this mask.
                                n |= 0x10;
                                s5 = (String)struct.v(descriptor, 4, s1_2.a, (Object)s5);
                            }
                            else {
                                n |= 0x8;
                                s4 = struct.i(descriptor, 3);
                            }
                        }
                        else {
                            n |= 0x4;
                            s3 = (String)struct.v(descriptor, 2, s1_2.a, (Object)s3);
                        }
                    }
                    else {
                        n |= 0x2;
                        s2 = (String)struct.v(descriptor, 1, s1_2.a, (Object)s2);
                    }
                }
                else {
                    n |= 0x1;
                    s = struct.i(descriptor, 0);
                }
            }
            else {
                b = false;
            }
        }
        // The structure must be ended before the Link is built, matching the decoder's begin call.
        struct.a(descriptor);
        return new Link(n, s, s2, s3, s4, s5);
    }
    
    @Override
    public g_2 getDescriptor() {
        return LinkSerializer.descriptor;
    }
    
    @Override
    public void serialize(final d_2 encoder, final Object o) {
        final Link link = (Link)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "value");
        final g1_2 descriptor = LinkSerializer.descriptor;
        final fa0.b_2 struct = encoder.b(descriptor);
        // Non-null fields are written with plain string calls, nullable ones with the wrapped
        // serializer, by the same indexes as the descriptor.
        final CompositeEncoder output = (CompositeEncoder)struct;
        output.encodeStringElement(descriptor, 0, link.title);
        output.encodeNullableSerializableElement(descriptor, 1, s1_2.a, (Object)link.url);
        output.encodeNullableSerializableElement(descriptor, 2, s1_2.a, (Object)link.screen);
        output.encodeStringElement(descriptor, 3, link.productId);
        output.encodeNullableSerializableElement(descriptor, 4, s1_2.a, (Object)link.poiDetail);
        struct.a(descriptor);
    }
    
    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
