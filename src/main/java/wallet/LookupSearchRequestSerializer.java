/*
 * Converts LookupSearchRequest to and from kotlinx.serialization formats. The singleton's
 * descriptor lists four required elements: element 0 is a non-null string and elements 1 to 3 are
 * nullable strings. childSerializers, deserialize and serialize all follow that split by index.
 * Decoding accumulates values and a seen bitmask that the LookupSearchRequest constructor checks
 * against 15. Encoding hands all four elements to the encoder, with nullable writes for the last
 * three.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
public final class LookupSearchRequestSerializer implements GeneratedSerializer {
    public static final LookupSearchRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        LookupSearchRequestSerializer lookupSearchRequestSerializer = new LookupSearchRequestSerializer();
        INSTANCE = lookupSearchRequestSerializer;
        // The element count 4 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.wallet.LookupSearchRequest", lookupSearchRequestSerializer, 4);
        // Every element is marked required, so even a nullable field has to appear in the input,
        // possibly as null, for its seen bit to be set.
        serialDescriptor.addElement("birthDate", false);
        serialDescriptor.addElement("emailAddress", false);
        serialDescriptor.addElement("firstName", false);
        serialDescriptor.addElement("lastName", false);
        descriptor = serialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        // One serializer per descriptor index, filled in order 0 to 3.
        KSerializer<?>[] kSerializerArr = new KSerializer[4];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        kSerializerArr[0] = stringSerializer;
        // Slots 1 to 3 wrap the string serializer through getNullable, matching the nullable decode
        // calls below; slot 0 does not.
        kSerializerArr[1] = BuiltinSerializersKt.getNullable(stringSerializer);
        kSerializerArr[2] = BuiltinSerializersKt.getNullable(stringSerializer);
        kSerializerArr[3] = BuiltinSerializersKt.getNullable(stringSerializer);
        return kSerializerArr;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        beginStructure.decodeSequentially();
        boolean decoding = true;
        String birthDate = null;
        int seen = 0;
        String emailAddress = null;
        String firstName = null;
        String lastName = null;
        while (decoding) {
            // -1 means no elements remain. Indices 0 to 3 each set one bit of seen, and any other
            // index throws UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // The nested tests check -1, 0, 1, 2 and 3 in turn. Each level's else branch handles
            // the index just ruled in, and the innermost test handles 3 or throws.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            // The nullable decode accepts a null value and still counts the
                            // element as seen, setting bit 8.
                            lastName = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, lastName);
                            seen |= 8;
                        } else {
                            firstName = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, firstName);
                            seen |= 4;
                        }
                    } else {
                        emailAddress = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, emailAddress);
                        seen |= 2;
                    }
                } else {
                    // birthDate goes through the plain string decoder rather than the nullable
                    // path used for the other three.
                    birthDate = beginStructure.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure(descriptor);
        // Presence is validated in the constructor: seen must contain all four bits, or
        // MissingFieldException is thrown there.
        return new LookupSearchRequest(seen, birthDate, emailAddress, firstName, lastName);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object object) {
        LookupSearchRequest value = (LookupSearchRequest) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // The composite encoder must be a CompositeEncoder instance, or this cast throws.
        CompositeEncoder output = beginStructure;
        output.encodeStringElement(descriptor, 0, value.birthDate);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Written through the nullable path, so a null field is handed to the encoder rather than
        // dereferenced. The same StringSerializer instance serves all three calls.
        output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.emailAddress);
        output.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.firstName);
        output.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.lastName);
        beginStructure.endStructure(descriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] typeParametersSerializers() {
        // LookupSearchRequest has no type parameters, so an empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
