/*
 * Holds one option of a filter: a required label and a value of any type, plus an optional image,
 * compared field by field in equals and hashed with 31 as multiplier.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;
public final class PoiCategoryFilterValue {

    public final String label;

    public final String image;

    public final Object value;

    /**
     * Parameters come as label, value, image, but the constructor checks value first, and equals,
     * hashCode and toString all use the order value, label, image.
     */
    public PoiCategoryFilterValue(String label, Object value, String image) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(label, "label");
        this.value = value;
        this.label = label;
        this.image = image;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiCategoryFilterValue)) {
            return false;
        }
        PoiCategoryFilterValue poiCategoryFilterValue = (PoiCategoryFilterValue) other;
        // value is compared with its own equals, so its runtime type decides equality; for
        // example, an Integer 1 and a Long 1 differ.
        if (!Intrinsics.areEqual(this.value, poiCategoryFilterValue.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, poiCategoryFilterValue.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, poiCategoryFilterValue.image)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int c = strings.HashUtils.hash(this.label, this.value.hashCode() * 31, 31);
        String str = this.image;
        // image is the only field that can be null, and it adds 0 in that case.
        return c + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiCategoryFilterValue(value=");
        sb.append(this.value);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", image=");
        return strings.HashUtils.appendField(sb, this.image, ")");
    }
}
