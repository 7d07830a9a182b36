/*
 * Converts MobileProductCategoriesResponse to and from a kotlinx.serialization format as a
 * structure of twelve required elements. A static block builds the single instance and its
 * descriptor, whose element order fixes the indices used by childSerializers, deserialize and
 * serialize, so all of them must change together. deserialize reads elements in whatever order the
 * decoder reports, tracks a bitmask of seen indices and leaves the required-field check to the
 * response constructor. serialize writes every element in index order and skips none.
 */
package productcategories;

import links.MobileLink;
import links.MobileLinkSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class MobileProductCategoriesResponseSerializer implements GeneratedSerializer {
    /**
     * Created once in the static block and reused; the response's companion hands it out.
     */
    public static final MobileProductCategoriesResponseSerializer INSTANCE;
    /**
     * The response constructor passes this descriptor along when its mask check fails.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor constructor takes it as its
        // generated serializer.
        MobileProductCategoriesResponseSerializer mobileProductCategoriesResponseSerializer = new MobileProductCategoriesResponseSerializer();
        INSTANCE = mobileProductCategoriesResponseSerializer;
        // Twelve is the element count; it must match the addElement calls below and the 4095 mask
        // in the response constructor.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.content.productcategories.MobileProductCategoriesResponse", mobileProductCategoriesResponseSerializer, 12);
        // Each addElement call takes the next index, from 0 for uuid up to 11, and false marks the
        // element as not optional.
        pluginGeneratedSerialDescriptor.addElement("uuid", false);
        pluginGeneratedSerialDescriptor.addElement("mobileLink", false);
        pluginGeneratedSerialDescriptor.addElement("categoryName", false);
        pluginGeneratedSerialDescriptor.addElement("categoryImage", false);
        pluginGeneratedSerialDescriptor.addElement("categoryOrder", false);
        pluginGeneratedSerialDescriptor.addElement("categoryDescription", false);
        pluginGeneratedSerialDescriptor.addElement("featuresHeading", false);
        pluginGeneratedSerialDescriptor.addElement("categoryFeatures", false);
        pluginGeneratedSerialDescriptor.addElement("productGroup", false);
        pluginGeneratedSerialDescriptor.addElement("productCategory", false);
        pluginGeneratedSerialDescriptor.addElement("relatedCategoriesHeading", false);
        // This key is all lower case, unlike the field name relatedProductCategories, so a format
        // that matches names exactly expects relatedproductcategories in the data; the other
        // eleven keys match their field names.
        pluginGeneratedSerialDescriptor.addElement("relatedproductcategories", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = MobileProductCategoriesResponse.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, MobileLinkSerializer.INSTANCE, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, childSerializers[7], stringSerializer, stringSerializer, stringSerializer, childSerializers[11]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Opens the structure with the same descriptor that is passed to endStructure after the
        // loop.
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] childSerializers = MobileProductCategoriesResponse.childSerializers;
        compositeDecoder.decodeSequentially();
        // Bit i is OR-ed in when index i is decoded; a repeated key sets the same bit again, and
        // for string and int elements its later value replaces the earlier one.
        int seenFields = 0;
        String uuid = null;
        MobileLink mobileLink = null;
        String categoryName = null;
        String categoryImage = null;
        String categoryDescription = null;
        String featuresHeading = null;
        List relatedProductCategories = null;
        String productGroup = null;
        String productCategory = null;
        String relatedCategoriesHeading = null;
        List categoryFeatures = null;
        // Elements that are never read keep these nulls or 0, but the constructor's mask check
        // rejects the object before they can be used.
        int categoryOrder = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop; other values are indices
            // into the descriptor.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    uuid = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    // The previous value is passed in so that a format may merge a repeated
                    // element instead of discarding it.
                    mobileLink = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, MobileLinkSerializer.INSTANCE, mobileLink);
                    seenFields |= 2;
                    break;
                case 2:
                    categoryName = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    categoryImage = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    categoryOrder = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    categoryDescription = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    featuresHeading = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    categoryFeatures = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 7, childSerializers[7], categoryFeatures);
                    seenFields |= 128;
                    break;
                case 8:
                    productGroup = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 8);
                    seenFields |= 256;
                    break;
                case 9:
                    productCategory = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 9);
                    seenFields |= 512;
                    break;
                case 10:
                    relatedCategoriesHeading = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 10);
                    seenFields |= 1024;
                    break;
                case 11:
                    relatedProductCategories = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 11, childSerializers[11], relatedProductCategories);
                    seenFields |= 2048;
                    break;
                default:
                    // An index outside 0 to 11 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // For example, data lacking productGroup leaves bit 256 clear, so seenFields is 4095 - 256
        // = 3839 and the constructor rejects it.
        return new MobileProductCategoriesResponse(seenFields, uuid, mobileLink, categoryName, categoryImage, categoryOrder, categoryDescription, featuresHeading, categoryFeatures, productGroup, productCategory, relatedCategoriesHeading, relatedProductCategories);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MobileProductCategoriesResponse value = (MobileProductCategoriesResponse) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // This cast assumes that beginStructure returns a CompositeEncoder. Any other CompositeEncoder would
        // throw ClassCastException here.
        CompositeEncoder encoderImpl = compositeEncoder;
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.uuid);
        encoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, MobileLinkSerializer.INSTANCE, value.mobileLink);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, value.categoryName);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, value.categoryImage);
        encoderImpl.encodeIntElement(pluginGeneratedSerialDescriptor, 4, value.categoryOrder);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 5, value.categoryDescription);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 6, value.featuresHeading);
        // Uses the same list serializers as decoding, so a round trip keeps categoryFeatures and
        // relatedProductCategories in the same shape.
        KSerializer[] childSerializers = MobileProductCategoriesResponse.childSerializers;
        encoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 7, childSerializers[7], value.categoryFeatures);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 8, value.productGroup);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 9, value.productCategory);
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 10, value.relatedCategoriesHeading);
        encoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 11, childSerializers[11], value.relatedProductCategories);
        // Closes the structure opened above; every element write must happen before this call.
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
