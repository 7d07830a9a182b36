/*
 * Value object pairing a filter model with the value chosen for it. Both are required non-null,
 * and equality and hashing use both.
 */
package app.explore.filters;

import kotlin.jvm.internal.Intrinsics;

import velvovo.PoiCategoryFilterUiModel;

public final class OnSelectFilterValue extends FilterAction {
    public final PoiCategoryFilterUiModel filterModel;
    public final Object value;

    public OnSelectFilterValue(PoiCategoryFilterUiModel poiCategoryFilterUiModel, Object value) {
        Intrinsics.checkNotNullParameter(poiCategoryFilterUiModel, "filterModel");
        // value is typed Object, so any kind of value is accepted as long as it is non-null. This
        // check is what lets hashCode call value.hashCode unguarded.
        Intrinsics.checkNotNullParameter(value, "value");
        this.filterModel = poiCategoryFilterUiModel;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSelectFilterValue)) {
            return false;
        }
        OnSelectFilterValue onSelectFilterValue = (OnSelectFilterValue) other;
        if (!Intrinsics.areEqual(this.filterModel, onSelectFilterValue.filterModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, onSelectFilterValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is value's hash plus 31 times the filter's hash, so equal pairs always hash
        // equal.
        return this.value.hashCode() + (this.filterModel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnSelectFilterValue(filterModel=" + this.filterModel + ", value=" + this.value + ')';
    }
}
