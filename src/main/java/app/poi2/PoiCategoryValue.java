/*
 * Ties an int value with optional label, title and filters list to a required FilterCategory and
 * PoiShowOn. equals checks value as an int, filterCategory and showOn by reference, and the rest
 * with Intrinsics.areEqual. hashCode folds the same six fields in that order with multiplier 31.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;
import app.filter.model.FilterCategory;

import java.util.List;

public final class PoiCategoryValue {

    public final FilterCategory filterCategory;

    /**
     * Nullable raw list; equals treats a null list and an empty list as unequal.
     */
    public final List filters;

    public final String label;

    public final PoiShowOn showOn;

    public final String title;
    public final int value;

    /**
     * Only filterCategory and showOn are checked for null; value is primitive, and label, title
     * and filters may be null.
     */
    public PoiCategoryValue(int value, String label, String title, FilterCategory filterCategory, List filters, PoiShowOn poiShowOn) {
        Intrinsics.checkNotNullParameter(filterCategory, "filterCategory");
        Intrinsics.checkNotNullParameter(poiShowOn, "showOn");
        this.value = value;
        this.label = label;
        this.title = title;
        this.filterCategory = filterCategory;
        this.filters = filters;
        this.showOn = poiShowOn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiCategoryValue)) {
            return false;
        }
        PoiCategoryValue poiCategoryValue = (PoiCategoryValue) other;
        if (this.value != poiCategoryValue.value) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, poiCategoryValue.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, poiCategoryValue.title)) {
            return false;
        }
        if (this.filterCategory != poiCategoryValue.filterCategory) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, poiCategoryValue.filters)) {
            return false;
        }
        return this.showOn == poiCategoryValue.showOn;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(value) is value itself. label, title and filters add 0 when null, while
        // filterCategory and showOn are hashed directly because the constructor rejected null for
        // them. For example, value 1 with every nullable field null starts as 31, becomes 961 and
        // then 29791 before filterCategory is added.
        int hashCode = Integer.hashCode(this.value) * 31;
        String str = this.label;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.title;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int hashCode4 = (this.filterCategory.hashCode() + hashCode3) * 31;
        List list = this.filters;
        int hashCode5 = (hashCode4 + (list != null ? list.hashCode() : 0)) * 31;
        // showOn is added last without a further multiply.
        return this.showOn.hashCode() + hashCode5;
    }

    @Override
    public final String toString() {
        // Builds the text with StringBuilder directly, printing a null label, title or filters as
        // "null".
        StringBuilder sb = new StringBuilder("PoiCategoryValue(value=");
        sb.append(this.value);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", filterCategory=");
        sb.append(this.filterCategory);
        sb.append(", filters=");
        sb.append(this.filters);
        sb.append(", showOn=");
        sb.append(this.showOn);
        sb.append(")");
        return sb.toString();
    }
}
