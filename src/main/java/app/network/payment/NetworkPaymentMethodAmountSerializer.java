/*
 * Reads and writes NetworkPaymentMethodAmount through kotlinx.serialization using a one-element
 * descriptor whose only element, currency at index 0, is required. deserialize loops over the
 * indices the decoder reports, sets bit 1 when currency is read, and passes the mask to the data
 * class constructor, which rejects a missing currency. serialize writes currency unconditionally
 * between beginStructure and endStructure.
 */
package app.network.payment;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

public final class NetworkPaymentMethodAmountSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final NetworkPaymentMethodAmountSerializer INSTANCE = new NetworkPaymentMethodAmountSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 1 matches the single addElement call below, and false marks currency
        // as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkPaymentMethodAmount", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("currency", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // A plain, non-nullable StringSerializer, matching decodeStringElement and
        // encodeStringElement for currency.
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Its return value is ignored; the index loop handles every case.
        compositeDecoder.decodeSequentially();
        String currency = null;
        boolean decoding = true;
        int seenMask = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 ends the loop, 0 is currency, and every other index throws UnknownFieldException.
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                currency = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                // A repeated currency element overwrites the earlier string and leaves the mask at
                // 1.
                seenMask |= 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Example: an empty structure leaves seenMask 0 and currency null, and the constructor's
        // required-bit check then fails.
        return new NetworkPaymentMethodAmount(seenMask, currency);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        NetworkPaymentMethodAmount value = (NetworkPaymentMethodAmount) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Written with no default check because the descriptor marks currency as required.
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.currency);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
