/*
 * Converts NetworkPaymentMethodBody to and from kotlinx.serialization formats through one shared
 * INSTANCE and a six-element descriptor built in the static block. deserialize reads elements in
 * whatever order the decoder reports them and records each one in a bitmask. It passes that mask
 * to the body's bitmask constructor, which rejects missing required elements and fills in
 * defaults. serialize always writes the four string elements, but writes amount and reference only
 * when they are non-null or the format asks for defaults. Element indices, descriptor order,
 * childSerializers order and the constructor's bits must stay aligned.
 */
package app.network.payment;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class NetworkPaymentMethodBodySerializer implements GeneratedSerializer {
    public static final NetworkPaymentMethodBodySerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers are listed in element index order. amount and reference are wrapped as
        // nullable, matching the nullable decode and encode calls for indices 4 and 5.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(NetworkPaymentMethodAmountSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        NetworkPaymentMethodAmount networkPaymentMethodAmount;
        String str;
        String str2;
        String str3;
        String str4;
        int i;
        String str5;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // The structure is opened with the shared descriptor, and endStructure is called on this
        // same decoder once the loop finishes.
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        NetworkPaymentMethodAmount networkPaymentMethodAmount2 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        int i2 = 0;
        boolean z = true;
        // Loops until decodeElementIndex returns -1. Each index stores its value and sets bit 1 <<
        // index in i2, so a repeated element overwrites the earlier value without any error.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    continue;
                case 0:
                    str6 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i2 |= 1;
                    continue;
                case 1:
                    str7 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    i2 |= 2;
                    continue;
                case 2:
                    // Index 2 is merchantAccount and index 3 is countryCode. The local names are
                    // not in index order, and the argument list at the end maps them back.
                    str9 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    i2 |= 4;
                    continue;
                case 3:
                    str8 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    i2 |= 8;
                    continue;
                case 4:
                    // The current local is passed back as the previous value, which is null on the
                    // first read. An explicit null in the input is accepted and still sets bit 16.
                    networkPaymentMethodAmount2 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, NetworkPaymentMethodAmountSerializer.INSTANCE, networkPaymentMethodAmount2);
                    i2 |= 16;
                    continue;
                case 5:
                    str10 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, str10);
                    i2 |= 32;
                    continue;
                default:
                    // Any index outside 0 to 5 aborts the whole decode.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        str = str6;
        str2 = str8;
        str3 = str9;
        str4 = str10;
        i = i2;
        str5 = str7;
        networkPaymentMethodAmount = networkPaymentMethodAmount2;
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Arguments follow the constructor's order: channel, storeCode, merchantAccount,
        // countryCode, amount, reference. Missing required elements surface only here, as the
        // constructor's exception, after endStructure has run.
        return new NetworkPaymentMethodBody(i, str, str5, str3, str2, networkPaymentMethodAmount, str4);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NetworkPaymentMethodBody networkPaymentMethodBody = (NetworkPaymentMethodBody) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(networkPaymentMethodBody, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = beginStructure;
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, networkPaymentMethodBody.channel);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, networkPaymentMethodBody.storeCode);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, networkPaymentMethodBody.merchantAccount);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, networkPaymentMethodBody.countryCode);
        // Skips amount when it is null unless the format asks to encode defaults. channel is
        // written every time even though its descriptor entry is optional.
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || networkPaymentMethodBody.amount != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, NetworkPaymentMethodAmountSerializer.INSTANCE, networkPaymentMethodBody.amount);
        }
        // reference follows the same rule as amount. When it is left out, decoding leaves bit 32
        // clear and the constructor restores null.
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || networkPaymentMethodBody.reference != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, networkPaymentMethodBody.reference);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        NetworkPaymentMethodBodySerializer networkPaymentMethodBodySerializer = new NetworkPaymentMethodBodySerializer();
        INSTANCE = networkPaymentMethodBodySerializer;
        // INSTANCE is assigned first because the descriptor is built with a reference to the
        // serializer. The 6 is the element count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkPaymentMethodBody", networkPaymentMethodBodySerializer, 6);
        // The boolean marks an element optional. The false entries are exactly bits 1 to 3 of the
        // mask 14 that the body constructor requires, so changing one means changing the other.
        pluginGeneratedSerialDescriptor.addElement("channel", true);
        pluginGeneratedSerialDescriptor.addElement("storeCode", false);
        pluginGeneratedSerialDescriptor.addElement("merchantAccount", false);
        pluginGeneratedSerialDescriptor.addElement("countryCode", false);
        pluginGeneratedSerialDescriptor.addElement("amount", true);
        pluginGeneratedSerialDescriptor.addElement("reference", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
