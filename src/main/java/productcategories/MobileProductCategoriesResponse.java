/*
 * Holds one product category entry with twelve required fields, two of them string lists, as
 * decoded by MobileProductCategoriesResponseSerializer. The serializer decodes the elements,
 * records which ones it saw in a bitmask and passes that mask to the constructor, which rejects
 * any mask with a field missing. The static childSerializers array is shared with the serializer,
 * which reads its entries at index 7 and 11 for both encoding and decoding. equals, hashCode and
 * toString cover all twelve fields in declaration order.
 */
package productcategories;

import links.MobileLink;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import i1.l_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.poidetails.h1_2;

import t5.j_2;

@Serializable
public final class MobileProductCategoriesResponse {

    /**
     * Its serializer() hands out the single MobileProductCategoriesResponseSerializer.INSTANCE.
     */
    @NotNull
    public static final MobileProductCategoriesResponseCompanion Companion = new MobileProductCategoriesResponseCompanion();
    /**
     * Indexed by element position: only slots 7 (categoryFeatures) and 11
     * (relatedProductCategories) are filled, each with a list-of-strings serializer, and the
     * serializer reads only those two slots.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};
    public final String uuid;
    public final MobileLink mobileLink;
    public final String categoryName;
    public final String categoryImage;
    public final int categoryOrder;
    public final String categoryDescription;
    public final String featuresHeading;
    /**
     * Filled through childSerializers[7], so in serialized form its elements are strings.
     */
    public final List categoryFeatures;
    public final String productGroup;
    public final String productCategory;
    public final String relatedCategoriesHeading;
    public final List relatedProductCategories;

    /**
     * seenFields has bit i set for each element index i that was decoded, and 4095 is the twelve
     * low bits, 2^12 - 1; for example, input without categoryOrder (index 4, bit value 16) gives
     * 4095 - 16 = 4079, and 4079 & 4095 = 4079 is not 4095, so the check fails.
     */
    public MobileProductCategoriesResponse(int seenFields, String uuid, MobileLink mobileLink, String categoryName, String categoryImage, int categoryOrder, String categoryDescription, String featuresHeading, List categoryFeatures, String productGroup, String productCategory, String relatedCategoriesHeading, List relatedProductCategories) {
        // All twelve fields are required
        if (4095 != (seenFields & 4095)) {
            h1_2.P(seenFields, 4095, MobileProductCategoriesResponseSerializer.descriptor);
            // If the call above returns, throwing null raises a NullPointerException, so the
            // constructor never finishes with a field unset.
            throw null;
        }
        // The mask is the only validation: values are not null-checked, and the lists are stored
        // by reference as passed.
        this.uuid = uuid;
        this.mobileLink = mobileLink;
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
        this.categoryOrder = categoryOrder;
        this.categoryDescription = categoryDescription;
        this.featuresHeading = featuresHeading;
        this.categoryFeatures = categoryFeatures;
        this.productGroup = productGroup;
        this.productCategory = productCategory;
        this.relatedCategoriesHeading = relatedCategoriesHeading;
        this.relatedProductCategories = relatedProductCategories;
    }

    /**
     * Compares all twelve fields in declaration order and stops at the first difference;
     * categoryOrder is compared as an int, the rest via Intrinsics.areEqual, which treats two
     * nulls as equal and otherwise calls equals, so the lists compare element by element.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileProductCategoriesResponse)) {
            return false;
        }
        MobileProductCategoriesResponse mobileProductCategoriesResponse = (MobileProductCategoriesResponse) other;
        if (!Intrinsics.areEqual(this.uuid, mobileProductCategoriesResponse.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileLink, mobileProductCategoriesResponse.mobileLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, mobileProductCategoriesResponse.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryImage, mobileProductCategoriesResponse.categoryImage)) {
            return false;
        }
        if (this.categoryOrder != mobileProductCategoriesResponse.categoryOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryDescription, mobileProductCategoriesResponse.categoryDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featuresHeading, mobileProductCategoriesResponse.featuresHeading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryFeatures, mobileProductCategoriesResponse.categoryFeatures)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productGroup, mobileProductCategoriesResponse.productGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productCategory, mobileProductCategoriesResponse.productCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relatedCategoriesHeading, mobileProductCategoriesResponse.relatedCategoriesHeading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relatedProductCategories, mobileProductCategoriesResponse.relatedProductCategories)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with uuid's hash times 31 plus mobileLink's hash, times 31, then threads the
        // running value with a factor of 31 through a helper call for each later field in
        // declaration order, and adds relatedProductCategories' hash last; a null uuid, mobileLink
        // or relatedProductCategories would throw NullPointerException here.
        return this.relatedProductCategories.hashCode() + l_2.c(this.relatedCategoriesHeading, l_2.c(this.productCategory, l_2.c(this.productGroup, j_2.b(this.categoryFeatures, l_2.c(this.featuresHeading, l_2.c(this.categoryDescription, j_2.a(this.categoryOrder, l_2.c(this.categoryImage, l_2.c(this.categoryName, (this.mobileLink.hashCode() + (this.uuid.hashCode() * 31)) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Builds name=value pairs in declaration order, ending with relatedProductCategories and
        // the closing parenthesis passed to the last call.
        StringBuilder sb = new StringBuilder("MobileProductCategoriesResponse(uuid=");
        sb.append(this.uuid);
        sb.append(", mobileLink=");
        sb.append(this.mobileLink);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", categoryImage=");
        sb.append(this.categoryImage);
        sb.append(", categoryOrder=");
        sb.append(this.categoryOrder);
        sb.append(", categoryDescription=");
        sb.append(this.categoryDescription);
        sb.append(", featuresHeading=");
        sb.append(this.featuresHeading);
        sb.append(", categoryFeatures=");
        sb.append(this.categoryFeatures);
        sb.append(", productGroup=");
        sb.append(this.productGroup);
        sb.append(", productCategory=");
        sb.append(this.productCategory);
        sb.append(", relatedCategoriesHeading=");
        sb.append(this.relatedCategoriesHeading);
        sb.append(", relatedProductCategories=");
        return l_2.q(sb, this.relatedProductCategories, ")");
    }
}
