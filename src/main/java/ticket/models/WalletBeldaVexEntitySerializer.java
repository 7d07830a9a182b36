package ticket.models;

import kotlinx.serialization.encoding.CompositeEncoder;

import ga0.e0_2;
import ga0.g1_2;
import ga0.s1_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class WalletBeldaVexEntitySerializer implements e0_2 {
    public static final WalletBeldaVexEntitySerializer instance = new WalletBeldaVexEntitySerializer();
    public static final g1_2 descriptor;

    static {
        // The serial name and the two field names here are what appear in encoded data, so
        // renaming them breaks existing payloads.
        g1_2 pluginGeneratedSerialDescriptor = new g1_2("com.example.mobile.themepark.core.database.models.wallet.WalletBeldaVexEntity", instance, 2);
        pluginGeneratedSerialDescriptor.b("typeId", false);
        pluginGeneratedSerialDescriptor.b("label", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Both fields use the same string serializer, listed in field index order.
        return new kotlinx.serialization.KSerializer[]{s1_2.a, s1_2.a};
    }

    @Override
    public final Object deserialize(fa0.c_2 decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        g1_2 serialDescriptor = descriptor;
        fa0.a_2 compositeDecoder = decoder.b(serialDescriptor);
        compositeDecoder.j();
        String typeId = null;
        int reading = 1;
        // Bit 0 marks typeId as read, bit 1 marks label
        int seenFields = 0;
        String label = null;
        while (reading != 0) {
            // Returns -1 once the input is done; any index other than 0 or 1 is rejected.
            int index = compositeDecoder.t(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    label = compositeDecoder.i(serialDescriptor, 1);
                    seenFields |= 2;
                    continue;
                }
                typeId = compositeDecoder.i(serialDescriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        // The composite decoder is ended only after the loop, so a thrown unknown field leaves it
        // unfinished.
        compositeDecoder.a(serialDescriptor);
        return new WalletBeldaVexEntity(seenFields, typeId, label);
    }

    @Override
    public final ea0.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(fa0.d_2 encoder, Object obj) {
        WalletBeldaVexEntity walletBeldaVexEntity = (WalletBeldaVexEntity) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletBeldaVexEntity, "value");
        g1_2 serialDescriptor = descriptor;
        fa0.b_2 compositeEncoder = encoder.b(serialDescriptor);
        CompositeEncoder compositeEncoderImpl = (CompositeEncoder) compositeEncoder;
        // Fields are written by index, 0 then 1, matching the descriptor order.
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 0, walletBeldaVexEntity.typeId);
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 1, walletBeldaVexEntity.label);
        compositeEncoder.a(serialDescriptor);
    }
}
