/*
 * Serializer for WalletBeldaVexEntity with two string elements: typeId at index 0 and label at
 * index 1. serialize writes the elements in index order. deserialize reads indices in whatever
 * order the decoder yields, records each one in a bitmask, and passes the mask to the entity's
 * checking constructor. The shared instance and the descriptor are created once, when the class
 * loads.
 */
package ticket.models;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class WalletBeldaVexEntitySerializer implements GeneratedSerializer {
    /**
     * Static initializers run in textual order, so instance is set before the static block below
     * passes it to the descriptor.
     */
    public static final WalletBeldaVexEntitySerializer instance = new WalletBeldaVexEntitySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The serial name is this fixed string rather than the Java class name; 2 is the element
        // count, which the two addElement calls fill.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.mobile.themepark.core.database.models.wallet.WalletBeldaVexEntity", instance, 2);
        // false marks each element as not optional, so a missing element makes the entity
        // constructor fail.
        pluginGeneratedSerialDescriptor.addElement("typeId", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * One StringSerializer per element, in index order.
     */
    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        String typeId = null;
        // Stays 1 until the decoder reports the end of the structure with index -1.
        int reading = 1;
        // Bit 0 marks typeId as read, bit 1 marks label
        int seenFields = 0;
        String label = null;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                // Index 0 reads typeId, index 1 reads label, and any other index throws
                // UnknownFieldException. A repeated index overwrites the earlier value.
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    label = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    continue;
                }
                typeId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        // endStructure runs before the constructor, so a missing field is reported only after the
        // whole structure has been consumed.
        compositeDecoder.endStructure(serialDescriptor);
        return new WalletBeldaVexEntity(seenFields, typeId, label);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Casts obj without a type check, so an object of another type throws ClassCastException
     * before the null checks run.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WalletBeldaVexEntity walletBeldaVexEntity = (WalletBeldaVexEntity) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletBeldaVexEntity, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        CompositeEncoder compositeEncoderImpl = compositeEncoder;
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 0, walletBeldaVexEntity.typeId);
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 1, walletBeldaVexEntity.label);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
