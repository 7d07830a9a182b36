/*
 * Immutable value for one selectable filter option: a value, its label and an optional image.
 * equals, hashCode and toString cover all three.
 */
package velvovo;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

import t5.j_2;

public final class PoiCategoryFilterValueUiModel {
    public final String image;
    public final String label;
    public final Object value;

    /**
     * value and label must be non-null or the check throws; image may be null.
     */
    public PoiCategoryFilterValueUiModel(String label, Object value, String image) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        this.value = value;
        this.label = label;
        this.image = image;
    }

    /**
     * All three fields are compared with null-aware equality, so two options with null images can
     * still be equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiCategoryFilterValueUiModel)) {
            return false;
        }
        PoiCategoryFilterValueUiModel poiCategoryFilterValueUiModel = (PoiCategoryFilterValueUiModel) other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.value, poiCategoryFilterValueUiModel.value) && kotlin.jvm.internal.Intrinsics.areEqual(this.label, poiCategoryFilterValueUiModel.label) && kotlin.jvm.internal.Intrinsics.areEqual(this.image, poiCategoryFilterValueUiModel.image)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // value.hashCode is called directly; the constructor has already rejected a null value.
        int labelHash = l_2.c(this.label, this.value.hashCode() * 31, 31);
        String image = this.image;
        // A null image adds 0, so an option without an image hashes to just its value-and-label
        // part.
        return labelHash + (image == null ? 0 : image.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("PoiCategoryFilterValueUiModel(value=");
        builder.append(this.value);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", image=");
        return j_2.k(builder, this.image, ")");
    }
}
