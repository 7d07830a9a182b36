/*
 * Mutable model of one product chosen for an order, with its products, modifier selections,
 * quantities, price, image url and CommerceSchedule. It is Parcelable: writeToParcel and the
 * Parcel constructor share one field order, and modifier selections are parcelled through
 * ModifierSelection.CREATOR, down through their own nested lists. Equality looks at uid, name and
 * the modifier selection list, and equals also requires a matching lineItemId; title, products,
 * quantities, the bundle flag, prices, image url and schedule are not compared.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductSelection implements Parcelable {
    private String uid;
    private String name;
    private String title;
    private List<Product> products;
    private List<ModifierSelection> modifierSelections;
    private int quantity;
    private int maxQuantity;
    private boolean isBundle;
    private String displayPriceText;
    private double numericPrice;
    private String lineItemId;
    private String productImageUrl;
    private CommerceSchedule schedule;

    public ProductSelection() {}

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ModifierSelection> getModifierSelections() {
        return modifierSelections;
    }

    public void setModifierSelections(List<ModifierSelection> modifierSelections) {
        this.modifierSelections = modifierSelections;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        // Negative values are dropped and the previous quantity is kept, so setQuantity(-1) on 3
        // leaves 3.
        if (quantity >= 0) {
            this.quantity = quantity;
        }
    }

    public boolean isBundle() {
        return isBundle;
    }

    public void setBundle(boolean isBundle) {
        this.isBundle = isBundle;
    }

    public String getDisplayPriceText() {
        return displayPriceText;
    }

    public void setDisplayPriceText(String displayPriceText) {
        this.displayPriceText = displayPriceText;
    }

    public double getNumericPrice() {
        return numericPrice;
    }

    public void setNumericPrice(double numericPrice) {
        this.numericPrice = numericPrice;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public void incrementQuantity() {
        quantity++;
    }

    public void decrementQuantity() {
        // Never goes below zero; decrementing 0 leaves 0.
        if (quantity > 0) quantity--;
    }

    public CommerceSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(CommerceSchedule schedule) {
        this.schedule = schedule;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    protected ProductSelection(Parcel in) {
        uid = in.readString();
        name = in.readString();
        title = in.readString();
        // createTypedArrayList builds new lists from the parcel, and the two lists must be read in
        // the order they were written, products first.
        products = in.createTypedArrayList(Product.CREATOR);
        modifierSelections = in.createTypedArrayList(ModifierSelection.CREATOR);
        quantity = in.readInt();
        maxQuantity = in.readInt();
        isBundle = in.readByte() != 0;
        displayPriceText = in.readString();
        numericPrice = in.readDouble();
        lineItemId = in.readString();
        productImageUrl = in.readString();
        // schedule is read last because writeToParcel writes it last.
        schedule = in.readParcelable(CommerceSchedule.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this write order must also be made in the Parcel constructor, or every
        // field after the change reads the wrong bytes.
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeTypedList(products);
        dest.writeTypedList(modifierSelections);
        dest.writeInt(quantity);
        dest.writeInt(maxQuantity);
        dest.writeByte((byte) (isBundle ? 1 : 0));
        dest.writeString(displayPriceText);
        dest.writeDouble(numericPrice);
        dest.writeString(lineItemId);
        dest.writeString(productImageUrl);
        dest.writeParcelable(schedule, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // && stops before the cast unless equalsIgnoreLineItemId has already shown that o is a
        // ProductSelection. Two selections with the same uid, name and modifiers but lineItemIds
        // "1" and "2" are equal when the id is ignored, but unequal here.
        return equalsIgnoreLineItemId(o) && isNullOrEqual(((ProductSelection) o).getLineItemId(), lineItemId);
    }

    /**
     * Uses a subset of the fields that equals compares, so equal selections share a hash code.
     */
    @Override
    public int hashCode() {
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (lineItemId != null ? lineItemId.hashCode() : 0);
        return result;
    }

    public boolean equalsIgnoreLineItemId(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProductSelection)) {
            return false;
        }
        ProductSelection ps = (ProductSelection) o;
        if (!isNullOrEqual(ps.getUid(), uid)) {
            return false;
        }
        if (!isNullOrEqual(ps.getName(), name)) {
            return false;
        }
        //noinspection RedundantIfStatement
        if (!isNullOrEqual(ps.getModifierSelections(), modifierSelections)) {
            return false;
        }

        return true;
    }

    private boolean isNullOrEqual(Object o1, Object o2) {
        // Two nulls match; null against a value does not.
        return o1 != null ? o1.equals(o2) : o2 == null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public static final Creator<ProductSelection> CREATOR = new Creator<ProductSelection>() {
        @Override
        public ProductSelection createFromParcel(Parcel in) {
            return new ProductSelection(in);
        }

        @Override
        public ProductSelection[] newArray(int size) {
            return new ProductSelection[size];
        }
    };
}
