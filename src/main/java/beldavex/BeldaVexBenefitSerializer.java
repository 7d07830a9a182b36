/*
 * Turns BeldaVexBenefit to and from any kotlinx.serialization format through one shared instance
 * and one descriptor that lists order, id and label as required elements. deserialize reads
 * elements in whatever order the decoder reports them, marks each one in a bitmask and hands the
 * mask to the BeldaVexBenefit constructor, which rejects an incomplete object. serialize writes
 * the three elements by index in a fixed order. childSerializers must match the descriptor's
 * indexes: 0 is Int, and 1 and 2 are String.
 */
package beldavex;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for BeldaVexBenefit with three required elements, indexed 0 order, 1 id and 2
 * label.
 */
public final class BeldaVexBenefitSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is created before descriptor in class-initialisation order because the descriptor's
     * constructor receives INSTANCE; swapping the two would hand it null.
     */
    public static final BeldaVexBenefitSerializer INSTANCE = new BeldaVexBenefitSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.domain.model.tordaren.BeldaVexBenefit", INSTANCE, 3);
        // The order of these addElement calls fixes indexes 0, 1 and 2, and false marks each
        // element as required rather than optional.
        pluginGeneratedSerialDescriptor.addElement("order", false);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        serializers[0] = IntSerializer.INSTANCE;
        serializers[2] = serializers[1] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginDescriptor);
        compositeDecoder.decodeSequentially();
        // These defaults stand only until an element is read; any element still missing leaves its
        // bit clear, and the constructor then throws.
        String id = null;
        int running = 1;
        int seenFields = 0;
        int order = 0;
        String label = null;
        while (running != 0) {
            int index = compositeDecoder.decodeElementIndex(pluginDescriptor);
            // -1 signals that the structure has no more elements, which ends the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index other than -1, 0, 1 or 2 is rejected here.
                            throw new UnknownFieldException(index);
                        }
                        label = compositeDecoder.decodeStringElement(pluginDescriptor, 2);
                        // Each case ORs in its own bit, and an element seen twice keeps the later
                        // value. Input with only order and id ends with mask 1 | 2 = 3, so
                        // construction fails for label.
                        seenFields |= 4;
                        continue;
                    }
                    id = compositeDecoder.decodeStringElement(pluginDescriptor, 1);
                    seenFields |= 2;
                    continue;
                }
                order = compositeDecoder.decodeIntElement(pluginDescriptor, 0);
                seenFields |= 1;
                continue;
            }
            running = 0;
        }
        compositeDecoder.endStructure(pluginDescriptor);
        return new BeldaVexBenefit(seenFields, order, id, label);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value of any other type fails with ClassCastException here, before the null checks
        // run.
        BeldaVexBenefit beldaVexBenefit = (BeldaVexBenefit) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(beldaVexBenefit, "value");
        PluginGeneratedSerialDescriptor pluginDescriptor = descriptor;
        CompositeEncoder compositeEncoder;
        CompositeEncoder compositeEncoder1 = compositeEncoder = encoder.beginStructure(pluginDescriptor);
        // The cast assumes the encoder's structure is a CompositeEncoder, otherwise
        // ClassCastException.
        CompositeEncoder compositeEncoderImpl = compositeEncoder;
        compositeEncoderImpl.encodeIntElement(pluginDescriptor, 0, beldaVexBenefit.order);
        compositeEncoderImpl.encodeStringElement(pluginDescriptor, 1, beldaVexBenefit.id);
        compositeEncoderImpl.encodeStringElement(pluginDescriptor, 2, beldaVexBenefit.label);
        compositeEncoder1.endStructure(pluginDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // BeldaVexBenefit has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
