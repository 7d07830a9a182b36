/*
 * Mutable model of one chosen modifier that can hold its own list of nested modifier selections,
 * so the selections form a tree. It is Parcelable: writeToParcel and the Parcel constructor share
 * one field order, and nested selections are written and read recursively through CREATOR.
 * Equality has two levels: equalsIgnoreLineItemId matches on uid, name, nested selections and the
 * default flag, and equals also requires the same lineItemId.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModifierSelection implements Parcelable {
    private String uid;
    private String name;
    /**
     * Child selections of this modifier; each element is itself a ModifierSelection, so comparing
     * and parcelling recurse through the whole tree.
     */
    private List<ModifierSelection> modifierSelections;
    private int quantity;
    private String displayPriceText;
    private double numericPrice;
    private boolean isPrimaryBundleProduct;
    private String lineItemId;
    private boolean isDefaultModifier;
    private boolean showInOrderBag;

    public ModifierSelection() {}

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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        // Negative values are ignored and the old quantity stays, so setQuantity(-2) on a quantity
        // of 3 leaves 3.
        if (quantity >= 0) {
            this.quantity = quantity;
        }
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

    public boolean isPrimaryBundleProduct() {
        return isPrimaryBundleProduct;
    }

    public void setPrimaryBundleProduct(boolean isPrimaryBundleProduct) {
        this.isPrimaryBundleProduct = isPrimaryBundleProduct;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public boolean isDefaultModifier() {
        return isDefaultModifier;
    }

    public void setDefaultModifier(boolean defaultModifier) {
        isDefaultModifier = defaultModifier;
    }

    public void incrementQuantity() {
        quantity++;
    }

    public void decrementQuantity() {
        // Stops at zero: two calls on a quantity of 1 give 0, not -1.
        if (quantity > 0) quantity--;
    }

    public boolean isShowInOrderBag() {
        return showInOrderBag;
    }

    public void setShowInOrderBag(boolean showInOrderBag) {
        this.showInOrderBag = showInOrderBag;
    }

    protected ModifierSelection(Parcel in) {
        uid = in.readString();
        name = in.readString();
        // readTypedList fills a freshly created list, so after unparcelling modifierSelections is
        // a non-null list even when it holds no items.
        modifierSelections = new ArrayList<>();
        in.readTypedList(modifierSelections, ModifierSelection.CREATOR);
        quantity = in.readInt();
        displayPriceText = in.readString();
        numericPrice = in.readDouble();
        // Booleans travel as single bytes, 1 for true and 0 for false, to match the writes in
        // writeToParcel.
        isPrimaryBundleProduct = in.readByte() != 0;
        lineItemId = in.readString();
        isDefaultModifier = in.readByte() != 0;
        showInOrderBag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field; changing one side alone
        // makes every later read pick up the wrong value.
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeTypedList(modifierSelections);
        dest.writeInt(quantity);
        dest.writeString(displayPriceText);
        dest.writeDouble(numericPrice);
        dest.writeByte((byte) (isPrimaryBundleProduct ? 1 : 0));
        dest.writeString(lineItemId);
        dest.writeByte((byte) (isDefaultModifier ? 1 : 0));
        dest.writeByte((byte) (showInOrderBag ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // The cast only runs once equalsIgnoreLineItemId has returned true, which requires o to be
        // a ModifierSelection, because && skips it otherwise. Example: same uid, name, children
        // and default flag, but lineItemId "a" against null, gives false here and true from
        // equalsIgnoreLineItemId.
        return equalsIgnoreLineItemId(o) && isNullOrEqual(((ModifierSelection) o).getLineItemId(), lineItemId);
    }

    @Override
    public int hashCode() {
        // Combines exactly the five fields that equals compares, using the usual multiply-by-31
        // step, so equal selections always share a hash code; quantity and price do not affect it.
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (modifierSelections != null ? modifierSelections.hashCode() : 0);
        result = 31 * result + (isDefaultModifier ? 1 : 0);
        result = 31 * result + (lineItemId != null ? lineItemId.hashCode() : 0);
        return result;
    }

    public boolean equalsIgnoreLineItemId(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ModifierSelection)) {
            return false;
        }
        ModifierSelection ms = (ModifierSelection) o;
        if (!isNullOrEqual(ms.getUid(), uid)) {
            return false;
        }
        if (!isNullOrEqual(ms.getName(), name)) {
            return false;
        }
        // List equality compares elements in order using their own equals, so this check recurses
        // into nested selections and also compares their lineItemIds.
        if (!isNullOrEqual(ms.getModifierSelections(), modifierSelections)) {
            return false;
        }
        //noinspection RedundantIfStatement
        if (isDefaultModifier != ms.isDefaultModifier) {
            return false;
        }

        return true;
    }

    private boolean isNullOrEqual(Object o1, Object o2) {
        // Null-aware comparison: two nulls count as equal, but one null and one value do not.
        return o1 != null ? o1.equals(o2) : o2 == null;
    }

    public static final Creator<ModifierSelection> CREATOR = new Creator<ModifierSelection>() {
        @Override
        public ModifierSelection createFromParcel(Parcel in) {
            return new ModifierSelection(in);
        }

        @Override
        public ModifierSelection[] newArray(int size) {
            return new ModifierSelection[size];
        }
    };
}
