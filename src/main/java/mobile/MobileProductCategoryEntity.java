/*
 * Immutable value describing a product category. It holds a uuid, an optional mobile Link and
 * image, a name, an order and a description. It also holds a features heading with a feature list,
 * group and category names, and a related-categories heading with a list. The constructor rejects
 * null for every argument except mobileLink and categoryImage. It stores both lists as the
 * references it was given, so changes the caller later makes to those lists show up in equals,
 * hashCode and toString. All twelve fields take part in those three methods.
 */
package mobile;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MobileProductCategoryEntity
{
    public final String uuid;
    public final Link mobileLink;
    public final String categoryName;
    public final String categoryImage;
    /**
     * Plain int; nothing here checks its range or ties it to other categories.
     */
    public final int categoryOrder;
    public final String categoryDescription;
    public final String featuresHeading;
    /**
     * Raw List with no element type. Nothing in this class reads or checks its elements beyond
     * equals, hashCode and toString.
     */
    public final List categoryFeatures;
    public final String productGroup;
    public final String productCategory;
    public final String relatedCategoriesHeading;
    public final List relatedProductCategories;
    
    /**
     * Nine null checks run in parameter order, so the first null argument is the one reported.
     * mobileLink and categoryImage are stored without a check, and categoryOrder is a primitive.
     */
    public MobileProductCategoryEntity(final String uuid, final Link mobileLink, final String categoryName, final String categoryImage, final int categoryOrder, final String categoryDescription, final String featuresHeading, final List categoryFeatures, final String productGroup, final String productCategory, final String relatedCategoriesHeading, final List relatedProductCategories) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "uuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryDescription, "categoryDescription");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featuresHeading, "featuresHeading");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryFeatures, "categoryFeatures");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productGroup, "productGroup");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCategory, "productCategory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relatedCategoriesHeading, "relatedCategoriesHeading");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relatedProductCategories, "relatedProductCategories");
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
        // Stored by reference, not copied, like categoryFeatures.
        this.relatedProductCategories = relatedProductCategories;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Both lists are compared with List.equals, which is element by element and
        // order-sensitive. So the same features in another order make two categories unequal.
        return this == o || (o instanceof MobileProductCategoryEntity && kotlin.jvm.internal.Intrinsics.areEqual(this.uuid, ((MobileProductCategoryEntity)o).uuid) && kotlin.jvm.internal.Intrinsics.areEqual(this.mobileLink, ((MobileProductCategoryEntity)o).mobileLink) && kotlin.jvm.internal.Intrinsics.areEqual(this.categoryName, ((MobileProductCategoryEntity)o).categoryName) && kotlin.jvm.internal.Intrinsics.areEqual(this.categoryImage, ((MobileProductCategoryEntity)o).categoryImage) && this.categoryOrder == ((MobileProductCategoryEntity)o).categoryOrder && kotlin.jvm.internal.Intrinsics.areEqual(this.categoryDescription, ((MobileProductCategoryEntity)o).categoryDescription) && kotlin.jvm.internal.Intrinsics.areEqual(this.featuresHeading, ((MobileProductCategoryEntity)o).featuresHeading) && kotlin.jvm.internal.Intrinsics.areEqual(this.categoryFeatures, ((MobileProductCategoryEntity)o).categoryFeatures) && kotlin.jvm.internal.Intrinsics.areEqual(this.productGroup, ((MobileProductCategoryEntity)o).productGroup) && kotlin.jvm.internal.Intrinsics.areEqual(this.productCategory, ((MobileProductCategoryEntity)o).productCategory) && kotlin.jvm.internal.Intrinsics.areEqual(this.relatedCategoriesHeading, ((MobileProductCategoryEntity)o).relatedCategoriesHeading) && kotlin.jvm.internal.Intrinsics.areEqual(this.relatedProductCategories, ((MobileProductCategoryEntity)o).relatedProductCategories));
    }
    
    @Override
    public int hashCode() {
        // mobileLink and categoryImage each add 0 when null.
        return this.relatedProductCategories.hashCode() + strings.HashUtils.hash(this.relatedCategoriesHeading, strings.HashUtils.hash(this.productCategory, strings.HashUtils.hash(this.productGroup, strings.HashUtils.hash(this.categoryFeatures, strings.HashUtils.hash(this.featuresHeading, strings.HashUtils.hash(this.categoryDescription, strings.HashUtils.hash(this.categoryOrder, (strings.HashUtils.hash(this.categoryName, (((this.mobileLink == null) ? 0 : this.mobileLink.hashCode()) + this.uuid.hashCode() * 31) * 31, 31) + ((this.categoryImage == null) ? 0 : this.categoryImage.hashCode())) * 31, 31), 31), 31), 31), 31), 31), 31);
    }
    
    @Override
    public String toString() {
        // Lists and mobileLink are rendered through their own toString, so the output grows with
        // the list contents.
        return strings.HashUtils.appendField(new StringBuilder("MobileProductCategoryEntity(uuid=").append(this.uuid).append(", mobileLink=").append(this.mobileLink).append(", categoryName=").append(this.categoryName).append(", categoryImage=").append(this.categoryImage).append(", categoryOrder=").append(this.categoryOrder).append(", categoryDescription=").append(this.categoryDescription).append(", featuresHeading=").append(this.featuresHeading).append(", categoryFeatures=").append(this.categoryFeatures).append(", productGroup=").append(this.productGroup).append(", productCategory=").append(this.productCategory).append(", relatedCategoriesHeading=").append(this.relatedCategoriesHeading).append(", relatedProductCategories="), this.relatedProductCategories, ")");
    }
}
