/*
 * Holds a product as an immutable record: ids, a promotion link, a description, price and button
 * lists, a detail-screen button flag, an image, a feature list, a type, and an optional subtitle
 * and title. equals and hashCode cover all eleven fields in constructor order, and toString prints
 * them in that order. prices and productFeatureList arrive as ArrayList but are stored as List,
 * and equality compares lists element by element in order.
 */
package content;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * uuid, crossPromotionLink, description and productType are required; title is not checked and is
 * hashed null-safely.
 */
public final class Product {
    /**
     * Nullable and stored as passed. It is compared by List equality.
     */
    public final List buttons;
    public final String crossPromotionLink;
    public final String description;
    /**
     * Compared with == in equals and folded into hashCode between buttons and primaryImage.
     */
    public final boolean overrideDetailScreenButton;
    public final String primaryImage;
    public final List prices;
    public final List productFeatureList;
    public final String productType;
    public final String subtitle;
    public final String title;
    public final String uuid;

    /**
     * prices, buttons, primaryImage, productFeatureList, subtitle and title are not null-checked.
     * The lists are kept by reference, so later changes to a passed ArrayList show up in this
     * Product's equals and hashCode.
     */
    public Product(String uuid, String crossPromotionLink, String description, ArrayList prices, List buttons, boolean overrideDetailScreenButton, String primaryImage, ArrayList productFeatureList, String productType, String subtitle, String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "uuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(crossPromotionLink, "crossPromotionLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productType, "productType");
        this.uuid = uuid;
        this.crossPromotionLink = crossPromotionLink;
        this.description = description;
        this.prices = prices;
        this.buttons = buttons;
        this.overrideDetailScreenButton = overrideDetailScreenButton;
        this.primaryImage = primaryImage;
        this.productFeatureList = productFeatureList;
        this.productType = productType;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Product)) {
            return false;
        }
        Product product = (Product) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.uuid, product.uuid) && kotlin.jvm.internal.Intrinsics.areEqual(this.crossPromotionLink, product.crossPromotionLink) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, product.description) && kotlin.jvm.internal.Intrinsics.areEqual(this.prices, product.prices) && kotlin.jvm.internal.Intrinsics.areEqual(this.buttons, product.buttons) && this.overrideDetailScreenButton == product.overrideDetailScreenButton && kotlin.jvm.internal.Intrinsics.areEqual(this.primaryImage, product.primaryImage) && kotlin.jvm.internal.Intrinsics.areEqual(this.productFeatureList, product.productFeatureList) && kotlin.jvm.internal.Intrinsics.areEqual(this.productType, product.productType) && kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, product.subtitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, product.title);
    }

    @Override
    public final int hashCode() {
        // Folds uuid through overrideDetailScreenButton. uuid.hashCode() is called directly
        // because the constructor rejects a null uuid.
        int d = strings.HashUtils.hash(this.overrideDetailScreenButton, strings.HashUtils.hash(this.buttons, strings.HashUtils.hash(this.prices, strings.HashUtils.hash(this.description, strings.HashUtils.hash(this.crossPromotionLink, this.uuid.hashCode() * 31, 31), 31), 31), 31), 31);
        // primaryImage gets an explicit null guard and adds 0 when absent, before the running
        // value is multiplied by 31.
        String primaryImage = this.primaryImage;
        // A null title hashes to zero, matching the null-safe comparison of it in
        // equals.
        return (this.title == null ? 0 : this.title.hashCode()) + strings.HashUtils.hash(this.subtitle, strings.HashUtils.hash(this.productType, strings.HashUtils.hash(this.productFeatureList, (d + (primaryImage == null ? 0 : primaryImage.hashCode())) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Product(uuid=");
        sb.append(this.uuid);
        sb.append(", crossPromotionLink=");
        sb.append(this.crossPromotionLink);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", prices=");
        sb.append(this.prices);
        sb.append(", buttons=");
        sb.append(this.buttons);
        sb.append(", overrideDetailScreenButton=");
        sb.append(this.overrideDetailScreenButton);
        sb.append(", primaryImage=");
        sb.append(this.primaryImage);
        sb.append(", productFeatureList=");
        sb.append(this.productFeatureList);
        sb.append(", productType=");
        sb.append(this.productType);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", title=");
        return strings.HashUtils.appendField(sb, this.title, ")");
    }
}
