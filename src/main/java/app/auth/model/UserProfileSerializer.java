/*
 * Converts UserProfile to and from any kotlinx.serialization format as a structure of eight string
 * elements, indexed 0 to 7 in field order. The static block builds the single descriptor shared by
 * serialize, deserialize and UserProfile's mask constructor. Element names, order and indices must
 * therefore stay aligned across the descriptor, childSerializers, the decode switch and the encode
 * calls. deserialize accepts elements in whatever order the decoder yields them, records each with
 * a bit, and leaves the completeness check to UserProfile.
 */
package app.auth.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;

public final class UserProfileSerializer implements GeneratedSerializer {
    public static final UserProfileSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor is constructed with
        // a reference to it.
        UserProfileSerializer userProfileSerializer = new UserProfileSerializer();
        INSTANCE = userProfileSerializer;
        // The string is the serial name recorded in the descriptor. The 8 is the element count and
        // must match the eight addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
            new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.domain.model.UserProfile", userProfileSerializer,
                8);
        // false marks each element as not optional. The order of the calls sets the index that
        // decodeStringElement and encodeStringElement use.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("givenName", false);
        pluginGeneratedSerialDescriptor.addElement("familyName", false);
        pluginGeneratedSerialDescriptor.addElement("birthDay", false);
        pluginGeneratedSerialDescriptor.addElement("phoneNumber", false);
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("username", false);
        pluginGeneratedSerialDescriptor.addElement("cuid", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Supplies one StringSerializer per element, in descriptor order.
     */
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer,
                stringSerializer, stringSerializer, stringSerializer};
    }

    public Object deserialize(Decoder decoder) {
        int i;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        compositeDecoder.decodeSequentially();
        String str9 = null;
        boolean z = true;
        // i2 becomes the seen mask passed to UserProfile; each case ORs in the bit for its element
        // index.
        int i2 = 0;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        String str14 = null;
        String str15 = null;
        String str16 = null;
        while (z) {
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain, and it ends the
            // loop.
            int t = compositeDecoder.decodeElementIndex(descriptor2);
            switch (t) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // For example, a map holding only id and cuid leaves i2 = 1 | 128 = 129, which
                    // UserProfile rejects as incomplete.
                    i = i2 | 1;
                    str9 = compositeDecoder.decodeStringElement(descriptor2, 0);
                    i2 = i;
                    break;
                case 1:
                    i = i2 | 2;
                    str10 = compositeDecoder.decodeStringElement(descriptor2, 1);
                    i2 = i;
                    break;
                case 2:
                    i = i2 | 4;
                    str11 = compositeDecoder.decodeStringElement(descriptor2, 2);
                    i2 = i;
                    break;
                case 3:
                    i = i2 | 8;
                    str12 = compositeDecoder.decodeStringElement(descriptor2, 3);
                    i2 = i;
                    break;
                case 4:
                    i = i2 | 16;
                    str13 = compositeDecoder.decodeStringElement(descriptor2, 4);
                    i2 = i;
                    break;
                case 5:
                    i = i2 | 32;
                    str14 = compositeDecoder.decodeStringElement(descriptor2, 5);
                    i2 = i;
                    break;
                case 6:
                    i = i2 | 64;
                    str15 = compositeDecoder.decodeStringElement(descriptor2, 6);
                    i2 = i;
                    break;
                case 7:
                    i = i2 | 128;
                    str16 = compositeDecoder.decodeStringElement(descriptor2, 7);
                    i2 = i;
                    break;
                // Any other index, including other negative codes from the decoder, throws instead
                // of being skipped.
                default:
                    throw new UnknownFieldException(t);
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // The mask constructor checks i2 before storing anything, so input missing any element
        // throws rather than producing a profile with nulls.
        return new UserProfile(i2, str9, str10, str11, str12, str13, str14, str15, str16);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The cast happens before the null check, so a value of the wrong type fails with
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(userProfile, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        // Throws ClassCastException if the encoder is not a CompositeEncoder.
        CompositeEncoder compositeEncoderImpl = compositeEncoder;
        // Each field is written at the index it was added under in the static block, and
        // deserialize reads the same indices.
        compositeEncoderImpl.encodeStringElement(descriptor2, 0, userProfile.id);
        compositeEncoderImpl.encodeStringElement(descriptor2, 1, userProfile.givenName);
        compositeEncoderImpl.encodeStringElement(descriptor2, 2, userProfile.familyName);
        compositeEncoderImpl.encodeStringElement(descriptor2, 3, userProfile.birthDay);
        compositeEncoderImpl.encodeStringElement(descriptor2, 4, userProfile.phoneNumber);
        compositeEncoderImpl.encodeStringElement(descriptor2, 5, userProfile.email);
        compositeEncoderImpl.encodeStringElement(descriptor2, 6, userProfile.username);
        compositeEncoderImpl.encodeStringElement(descriptor2, 7, userProfile.cuid);
        // Closes the structure opened by beginStructure with the same descriptor.
        compositeEncoder.endStructure(descriptor2);
    }

    public KSerializer[] typeParametersSerializers() {
        // UserProfile has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
