/*
 * Converts NetworkPaymentDataResponse to and from kotlinx.serialization form with a two-element
 * descriptor: resultCode at index 0 (required) and refusalReason at index 1 (optional).
 * deserialize reads elements in whatever order the decoder reports them, records each one in a bit
 * mask, and hands the values and mask to the data class constructor, which checks the required
 * field and fills defaults. serialize writes the result code each time and writes the refusal
 * reason only when it is non-null or the encoder asks for defaults. INSTANCE is assigned before
 * the static block because the descriptor constructor takes it.
 */
package app.network.payment;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;

public final class NetworkPaymentDataResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final NetworkPaymentDataResponseSerializer INSTANCE = new NetworkPaymentDataResponseSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 2 must equal the number of addElement calls below. The boolean passed
        // to addElement marks whether an element is optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkPaymentDataResponse", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("resultCode", false);
        pluginGeneratedSerialDescriptor.addElement("refusalReason", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // Both elements are wrapped as nullable, matching the nullable decode and encode calls
        // used for them.
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializersKt.getNullable(NetworkPaymentDataResponse.CHILD_SERIALIZERS[0]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        kotlinx.serialization.KSerializer[] childSerializers = NetworkPaymentDataResponse.CHILD_SERIALIZERS;
        // Its return value is ignored, so decoding always goes through the index loop below.
        compositeDecoder.decodeSequentially();
        NetworkPaymentResultCode resultCode = null;
        String refusalReason = null;
        boolean decoding = true;
        int seenMask = 0;
        while (decoding) {
            // -1 means no more elements, 0 and 1 follow the descriptor order, and any other index
            // throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The previous value is passed in as the old value for a repeated element. The bit
                // is set even when the decoded result code is null.
                resultCode = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, childSerializers[0], resultCode);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                refusalReason = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, refusalReason);
                seenMask |= 2;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input carrying only resultCode gives seenMask 1, so refusalReason becomes null.
        // Input carrying only refusalReason gives mask 2 and fails the constructor's required
        // check.
        return new NetworkPaymentDataResponse(seenMask, resultCode, refusalReason);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        NetworkPaymentDataResponse value = (NetworkPaymentDataResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, NetworkPaymentDataResponse.CHILD_SERIALIZERS[0], value.resultCode);
        // Leaves out element 1 when it is null, its default, unless the encoder is set to emit
        // defaults.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || value.refusalReason != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, value.refusalReason);
        }
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
