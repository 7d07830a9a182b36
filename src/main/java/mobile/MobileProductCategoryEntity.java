package mobile;

import hashing.HashUtils;

import app.wallet.ui.d0_2;

import java.util.List;

import strings.TextUtils2;

public final class MobileProductCategoryEntity
{
    public final String uuid;
    public final Link mobileLink;
    public final String categoryName;
    public final String categoryImage;
    public final int categoryOrder;
    public final String categoryDescription;
    public final String featuresHeading;
    public final List categoryFeatures;
    public final String productGroup;
    public final String productCategory;
    public final String relatedCategoriesHeading;
    public final List relatedProductCategories;
    
    /**
     * mobileLink and categoryImage are not checked for null, while both lists and the other
     * strings are.
     */
    public MobileProductCategoryEntity(final String uuid, final Link mobileLink, final String categoryName, final String categoryImage, final int categoryOrder, final String categoryDescription, final String featuresHeading, final List categoryFeatures, final String productGroup, final String productCategory, final String relatedCategoriesHeading, final List relatedProductCategories) {
        d0_2.m(uuid, "uuid");
        d0_2.m(categoryName, "categoryName");
        d0_2.m(categoryDescription, "categoryDescription");
        d0_2.m(featuresHeading, "featuresHeading");
        d0_2.m(categoryFeatures, "categoryFeatures");
        d0_2.m(productGroup, "productGroup");
        d0_2.m(productCategory, "productCategory");
        d0_2.m(relatedCategoriesHeading, "relatedCategoriesHeading");
        d0_2.m(relatedProductCategories, "relatedProductCategories");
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
    
    @Override
    public boolean equals(final Object o) {
        // Lists are compared by content, so the same items in another order make the entities
        // unequal.
        return this == o || (o instanceof MobileProductCategoryEntity && d0_2.h(this.uuid, ((MobileProductCategoryEntity)o).uuid) && d0_2.h(this.mobileLink, ((MobileProductCategoryEntity)o).mobileLink) && d0_2.h(this.categoryName, ((MobileProductCategoryEntity)o).categoryName) && d0_2.h(this.categoryImage, ((MobileProductCategoryEntity)o).categoryImage) && this.categoryOrder == ((MobileProductCategoryEntity)o).categoryOrder && d0_2.h(this.categoryDescription, ((MobileProductCategoryEntity)o).categoryDescription) && d0_2.h(this.featuresHeading, ((MobileProductCategoryEntity)o).featuresHeading) && d0_2.h(this.categoryFeatures, ((MobileProductCategoryEntity)o).categoryFeatures) && d0_2.h(this.productGroup, ((MobileProductCategoryEntity)o).productGroup) && d0_2.h(this.productCategory, ((MobileProductCategoryEntity)o).productCategory) && d0_2.h(this.relatedCategoriesHeading, ((MobileProductCategoryEntity)o).relatedCategoriesHeading) && d0_2.h(this.relatedProductCategories, ((MobileProductCategoryEntity)o).relatedProductCategories));
    }
    
    @Override
    public int hashCode() {
        // mobileLink.hashCode() is called without a null check, so hashing an entity built with a
        // null mobileLink throws NullPointerException even though the constructor allows it;
        // categoryImage adds 0 when null.
        return this.relatedProductCategories.hashCode() + TextUtils2.c(this.relatedCategoriesHeading, TextUtils2.c(this.productCategory, TextUtils2.c(this.productGroup, HashUtils.b(this.categoryFeatures, TextUtils2.c(this.featuresHeading, TextUtils2.c(this.categoryDescription, HashUtils.a(this.categoryOrder, (TextUtils2.c(this.categoryName, (this.mobileLink.hashCode() + this.uuid.hashCode() * 31) * 31, 31) + ((this.categoryImage == null) ? 0 : this.categoryImage.hashCode())) * 31, 31), 31), 31), 31), 31), 31), 31);
    }
    
    @Override
    public String toString() {
        // toString prints both lists through their own toString, so large lists produce long
        // output.
        return TextUtils2.q(new StringBuilder("MobileProductCategoryEntity(uuid=").append(this.uuid).append(", mobileLink=").append(this.mobileLink).append(", categoryName=").append(this.categoryName).append(", categoryImage=").append(this.categoryImage).append(", categoryOrder=").append(this.categoryOrder).append(", categoryDescription=").append(this.categoryDescription).append(", featuresHeading=").append(this.featuresHeading).append(", categoryFeatures=").append(this.categoryFeatures).append(", productGroup=").append(this.productGroup).append(", productCategory=").append(this.productCategory).append(", relatedCategoriesHeading=").append(this.relatedCategoriesHeading).append(", relatedProductCategories="), this.relatedProductCategories, ")");
    }
}
