/*
 * Value object for a tap on a category, wrapping one non-null category model whose own equals and
 * hashCode decide equality and hashing.
 */
package app.explore.filters;

import kotlin.jvm.internal.Intrinsics;

import velvovo.PoiCategoryValueUiModel;

public final class OnCategoryClick extends FilterAction {
    public final PoiCategoryValueUiModel category;

    public OnCategoryClick(PoiCategoryValueUiModel poiCategoryValueUiModel) {
        // A null category throws here, which lets hashCode call category.hashCode without a guard.
        Intrinsics.checkNotNullParameter(poiCategoryValueUiModel, "category");
        this.category = poiCategoryValueUiModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCategoryClick)) {
            return false;
        }
        // areEqual is a null-safe equals; because the field is never null, it reduces to
        // category.equals.
        if (!Intrinsics.areEqual(this.category, ((OnCategoryClick) other).category)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "OnCategoryClick(category=" + this.category + ')';
    }
}
