package park.signature;

import kotlinx.serialization.encoding.CompositeEncoder;

import ea0.g_2;

import ga0.e0_2;
import ga0.g1_2;
import ga0.s1_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import app.poidetails.jd_2;
/**
 * Serializer for SignatureParkEvent with five elements in fixed order: event, fimsId, startDate,
 * endDate, mapId.
 */
public final class SignatureParkEventSerializer implements e0_2 {
    public static final SignatureParkEventSerializer INSTANCE;
    public static final g1_2 descriptor;

    static {
        SignatureParkEventSerializer signatureParkEventSerializer = new SignatureParkEventSerializer();
        INSTANCE = signatureParkEventSerializer;
        // Element indices below must match the switch in deserialize, the bit masks checked by the
        // SignatureParkEvent constructor and the order in childSerializers.
        g1_2 pluginGeneratedSerialDescriptor = new g1_2("com.zenvinix.mobile.domain.model.park.SignatureParkEvent", signatureParkEventSerializer, 5);
        // Every element is marked non-optional, so input missing any of them fails in the
        // SignatureParkEvent constructor.
        pluginGeneratedSerialDescriptor.b("event", false);
        pluginGeneratedSerialDescriptor.b("fimsId", false);
        pluginGeneratedSerialDescriptor.b("startDate", false);
        pluginGeneratedSerialDescriptor.b("endDate", false);
        pluginGeneratedSerialDescriptor.b("mapId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers;
        serializers = SignatureParkEvent.serializers;
        s1_2 stringSerializer = s1_2.a;
        // event, fimsId and mapId are wrapped as nullable; startDate and endDate are plain strings
        // and may not be null.
        return new kotlinx.serialization.KSerializer[]{jd_2.n(serializers[0]), jd_2.n(stringSerializer), stringSerializer, stringSerializer, jd_2.n(stringSerializer)};
    }

    @Override
    public final Object deserialize(fa0.c_2 decoder) {
        kotlinx.serialization.KSerializer[] serializers;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        g1_2 serialDescriptor = descriptor;
        fa0.a_2 input = decoder.b(serialDescriptor);
        serializers = SignatureParkEvent.serializers;
        input.j();
        SignatureEvent event = null;
        String fimsId = null;
        String endDate = null;
        String startDate = null;
        String mapId = null;
        boolean decoding = true;
        // One bit per element index: bit 0 for event through bit 4 for mapId, so all five seen
        // gives 31.
        int seenFields = 0;
        while (decoding) {
            int index = input.t(serialDescriptor);
            switch (index) {
                // -1 signals that the structure has no more elements.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The previous value is passed in, so a repeated key is decoded with the
                    // earlier value available to the serializer.
                    event = (SignatureEvent) input.v(serialDescriptor, 0, serializers[0], event);
                    seenFields |= 1;
                    break;
                case 1:
                    fimsId = (String) input.v(serialDescriptor, 1, s1_2.a, fimsId);
                    seenFields |= 2;
                    break;
                case 2:
                    startDate = input.i(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    endDate = input.i(serialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    mapId = (String) input.v(serialDescriptor, 4, s1_2.a, mapId);
                    seenFields |= 16;
                    break;
                default:
                    // Indices outside 0..4 are not part of the descriptor and abort decoding.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure must be ended before constructing, so the decoder is consumed even if
        // construction then fails.
        input.a(serialDescriptor);
        return new SignatureParkEvent(seenFields, event, fimsId, startDate, endDate, mapId);
    }

    @Override
    public final void serialize(fa0.d_2 encoder, Object value) {
        SignatureParkEvent signatureParkEvent = (SignatureParkEvent) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signatureParkEvent, "value");
        g1_2 serialDescriptor = descriptor;
        fa0.b_2 output = encoder.b(serialDescriptor);
        output.m(serialDescriptor, 0, SignatureParkEvent.serializers[0], signatureParkEvent.event);
        s1_2 stringSerializer = s1_2.a;
        output.m(serialDescriptor, 1, stringSerializer, signatureParkEvent.fimsId);
        CompositeEncoder stringOutput = (CompositeEncoder) output;
        // startDate and endDate are written as non-null strings, matching their non-nullable child
        // serializers.
        stringOutput.encodeStringElement(serialDescriptor, 2, signatureParkEvent.startDate);
        stringOutput.encodeStringElement(serialDescriptor, 3, signatureParkEvent.endDate);
        output.m(serialDescriptor, 4, stringSerializer, signatureParkEvent.mapId);
        output.a(serialDescriptor);
    }
}
