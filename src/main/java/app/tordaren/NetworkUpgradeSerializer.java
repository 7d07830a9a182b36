/*
 * Converts NetworkUpgrade to and from any kotlinx.serialization format using a three-element
 * descriptor built once in the static block. deserialize accepts elements in whatever order the
 * decoder reports them and records each one as a bit in a seen mask. It then passes that mask to
 * the NetworkUpgrade constructor, which rejects the result unless all three bits are set.
 * serialize writes the fields in index order, and the list field uses the serializer stored in
 * NetworkUpgrade.childSerializers in both directions.
 */
package app.tordaren;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;

public final class NetworkUpgradeSerializer implements GeneratedSerializer {
    public static final NetworkUpgradeSerializer INSTANCE = new NetworkUpgradeSerializer();
    /**
     * Shared by both directions and by NetworkUpgrade's missing-field error. The order of the
     * addElement calls fixes the indexes 0, 1 and 2 used below.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.tordaren.NetworkUpgrade", INSTANCE, 3);
        // Passing false marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("barcode", false);
        pluginGeneratedSerialDescriptor.addElement("isUpgradeable", false);
        pluginGeneratedSerialDescriptor.addElement("upgradeIdCollection", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 2 comes from the model class, so encoding and decoding use the same list
        // serializer.
        KSerializer[] kSerializerArr = NetworkUpgrade.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, kSerializerArr[2]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = NetworkUpgrade.childSerializers;
        composite.decodeSequentially();
        String barcode = null;
        boolean decoding = true;
        int seenMask = 0;
        boolean isUpgradeable = false;
        List upgradeIdCollection = null;
        // The loop runs until the decoder reports -1, meaning no more elements. If a key appears
        // twice it is decoded again, and for barcode and isUpgradeable the last value wins.
        while (decoding) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                seenMask |= 1;
                barcode = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
            } else if (index == 1) {
                seenMask |= 2;
                isUpgradeable = composite.decodeBooleanElement(pluginGeneratedSerialDescriptor, 1);
            } else if (index != 2) {
                // Any index outside 0 to 2 stops decoding with an UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                seenMask |= 4;
                // The upgrade ids decoded so far are passed back in, for the case where the key appears
                // more than once.
                upgradeIdCollection = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], upgradeIdCollection);
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Fields that were never seen keep null or false here, and the constructor turns a missing
        // bit into an exception. For input holding only barcode and isUpgradeable, the mask is 1 |
        // 2 = 3 and construction fails.
        return new NetworkUpgrade(seenMask, barcode, isUpgradeable, upgradeIdCollection);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        NetworkUpgrade networkUpgrade = (NetworkUpgrade) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkUpgrade, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Fields are written in index order 0, 1, 2, matching the descriptor.
        composite.encodeStringElement(pluginGeneratedSerialDescriptor, 0, networkUpgrade.barcode);
        composite.encodeBooleanElement(pluginGeneratedSerialDescriptor, 1, networkUpgrade.isUpgradeable);
        composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, NetworkUpgrade.childSerializers[2], networkUpgrade.upgradeIdCollection);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // NetworkUpgrade has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
