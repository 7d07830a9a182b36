package app.poi2;

import kotlin.jvm.internal.Intrinsics;
/**
 * A single selectable value within a filter. value and label are required, while image may be
 * null.
 */
public final class PoiCategoryFilterValue {

    public final String label;

    public final String image;

    public final Object value;

    /**
     * The argument order (label, value, image) differs from the field order. Callers must pass
     * label first.
     */
    public PoiCategoryFilterValue(String str, Object obj, String str2) {
        Intrinsics.checkNotNullParameter(obj, "value");
        Intrinsics.checkNotNullParameter(str, "label");
        this.value = obj;
        this.label = str;
        this.image = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiCategoryFilterValue)) {
            return false;
        }
        PoiCategoryFilterValue poiCategoryFilterValue = (PoiCategoryFilterValue) obj;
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
        // The hash is computed over value, then label, then image, and a null image contributes 0.
        int c = strings.HashUtils.hash(this.label, this.value.hashCode() * 31, 31);
        String str = this.image;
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
