/*
 * Converts NetworkUpgradesResponse to and from kotlinx.serialization formats using a three-element
 * descriptor built once in the static block. deserialize reads elements in decoder order, records
 * each one as a seen-mask bit, and hands the mask to the response constructor, which checks that
 * all three were present. The upgrades list is read and written through
 * NetworkUpgradesResponse.childSerializers[2], which delegates each element to
 * NetworkUpgradeSerializer. serialize writes cuid, parkId and upgrades in index order.
 */
package app.tordaren;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

public final class NetworkUpgradesResponseSerializer implements GeneratedSerializer {
    public static final NetworkUpgradesResponseSerializer INSTANCE = new NetworkUpgradesResponseSerializer();
    /**
     * Shared by both directions and by the response's missing-field error. The order of the
     * addElement calls sets indexes 0 to 2.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.tordaren.NetworkUpgradesResponse", INSTANCE, 3);
        // Passing false marks each of the three elements as not optional.
        pluginGeneratedSerialDescriptor.addElement("cuid", false);
        pluginGeneratedSerialDescriptor.addElement("parkId", false);
        pluginGeneratedSerialDescriptor.addElement("upgrades", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = NetworkUpgradesResponse.childSerializers;
        // cuid and parkId both use the plain string serializer; only the list needs the serializer
        // stored on the model.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, kSerializerArr[2]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = NetworkUpgradesResponse.childSerializers;
        composite.decodeSequentially();
        String cuid = null;
        boolean decoding = true;
        int seenMask = 0;
        String parkId = null;
        List upgrades = null;
        // Decoding stops when decodeElementIndex returns -1. A repeated cuid or parkId key
        // overwrites the earlier value.
        while (decoding) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                cuid = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                // Here each bit is set after its value is read. A failed read throws out of
                // deserialize, so this order does not change the result.
                seenMask |= 1;
            } else if (index == 1) {
                parkId = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                seenMask |= 2;
            } else if (index != 2) {
                // An index above 2 is not in the descriptor and stops decoding.
                throw new UnknownFieldException(index);
            } else {
                // The upgrades decoded so far are passed back in case the key repeats.
                upgrades = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], upgrades);
                seenMask |= 4;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Fields that were never seen stay null. With only cuid and upgrades present, the mask is
        // 1 | 4 = 5 and the constructor throws.
        return new NetworkUpgradesResponse(seenMask, cuid, parkId, upgrades);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        NetworkUpgradesResponse networkUpgradesResponse = (NetworkUpgradesResponse) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkUpgradesResponse, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Fields are written in index order, matching the descriptor.
        composite.encodeStringElement(pluginGeneratedSerialDescriptor, 0, networkUpgradesResponse.cuid);
        composite.encodeStringElement(pluginGeneratedSerialDescriptor, 1, networkUpgradesResponse.parkId);
        composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, NetworkUpgradesResponse.childSerializers[2], networkUpgradesResponse.upgrades);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The response class is not generic, so no type-parameter serializers are needed.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
