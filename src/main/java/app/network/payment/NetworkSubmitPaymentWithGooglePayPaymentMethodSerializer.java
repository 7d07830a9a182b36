/*
 * Reads and writes NetworkSubmitPaymentWithGooglePayPaymentMethod through kotlinx.serialization
 * with a two-element descriptor: type at index 0 and googlePayToken at index 1, both required.
 * deserialize loops over the indices the decoder reports, sets one mask bit per element, and hands
 * the strings and mask to the data class constructor, which rejects input missing either element.
 * serialize writes both strings in index order with no default checks.
 * NetworkSubmitPaymentWithGooglePayBodySerializer reaches it through INSTANCE for element 4 of the
 * body.
 */
package app.network.payment;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

public final class NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer INSTANCE = new NetworkSubmitPaymentWithGooglePayPaymentMethodSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The false flags mark both elements as required, which is why the constructor checks mask
        // 3.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkSubmitPaymentWithGooglePayPaymentMethod", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("googlePayToken", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements are plain non-null strings, matching decodeStringElement and
        // encodeStringElement.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Its return value is ignored; the loop always asks the decoder for the next index.
        compositeDecoder.decodeSequentially();
        String googlePayToken = null;
        String type = null;
        boolean decoding = true;
        int seenMask = 0;
        while (decoding) {
            // -1 stops the loop, 0 is type, 1 is googlePayToken, and any other index throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                type = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                googlePayToken = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                // Input order does not matter: a token arriving before the type still ends with
                // mask 3.
                seenMask |= 2;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input with only type gives mask 1 and a null googlePayToken, which the
        // constructor rejects.
        return new NetworkSubmitPaymentWithGooglePayPaymentMethod(seenMask, type, googlePayToken);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        NetworkSubmitPaymentWithGooglePayPaymentMethod value = (NetworkSubmitPaymentWithGooglePayPaymentMethod) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        CompositeEncoder compositeEncoderImpl = compositeEncoder;
        // Written in descriptor order with no default skipping, since neither element is optional.
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.type);
        compositeEncoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 1, value.googlePayToken);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
