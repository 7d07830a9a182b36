/*
 * Immutable value for one POI category entry: id, label, nested filters, expanded and selected
 * flags, a numeric value, a title and a filter category type. equals, hashCode and toString each
 * cover all eight fields.
 */
package velvovo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import i1.l_2;

import app.filter.model.FilterCategory;

import t5.j_2;

public final class PoiCategoryValueUiModel {
    public final int categoryId;
    public final List filters;
    public final boolean isExpanded;
    public final boolean isSelected;
    public final String label;
    public final FilterCategory type;
    public final String title;
    public final int value;

    /**
     * Only type is checked for null; label, filters and title may be null, and equals and hashCode
     * handle that.
     */
    public PoiCategoryValueUiModel(int categoryId, String label, List filters, boolean isExpanded, boolean isSelected, int value, String title, FilterCategory type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.categoryId = categoryId;
        this.label = label;
        this.filters = filters;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.value = value;
        this.title = title;
        this.type = type;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other class goes straight to false. Otherwise fields are compared in order, with
        // type last and by reference.
        if (other instanceof PoiCategoryValueUiModel) {
            PoiCategoryValueUiModel poiCategoryValueUiModel = (PoiCategoryValueUiModel) other;
            if (this.categoryId == poiCategoryValueUiModel.categoryId && kotlin.jvm.internal.Intrinsics.areEqual(this.label, poiCategoryValueUiModel.label) && kotlin.jvm.internal.Intrinsics.areEqual(this.filters, poiCategoryValueUiModel.filters) && this.isExpanded == poiCategoryValueUiModel.isExpanded && this.isSelected == poiCategoryValueUiModel.isSelected && this.value == poiCategoryValueUiModel.value && kotlin.jvm.internal.Intrinsics.areEqual(this.title, poiCategoryValueUiModel.title) && this.type == poiCategoryValueUiModel.type) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each step adds a field to the running value and multiplies by 31, with null fields
        // adding 0. Example: categoryId 1 with null label and filters gives 31, then 961, then
        // 29791.
        int categoryHash = Integer.hashCode(this.categoryId) * 31;
        String labelText = this.label;
        int labelHash = (categoryHash + (labelText == null ? 0 : labelText.hashCode())) * 31;
        List filterList = this.filters;
        int filtersHash = (labelHash + (filterList == null ? 0 : filterList.hashCode())) * 31;
        // The two flags and then value are folded into the running value in that order, before
        // title.
        int expandedHash = l_2.c(this.isExpanded, filtersHash, 31);
        int selectedHash = l_2.c(this.isSelected, expandedHash, 31);
        int valueHash = j_2.a(this.value, selectedHash, 31);
        String titleText = this.title;
        // A null title adds 0. The sum is multiplied by 31, then type is added without a further
        // multiply.
        int titleHash = (valueHash + (titleText != null ? titleText.hashCode() : 0)) * 31;
        return this.type.hashCode() + titleHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PoiCategoryValueUiModel(categoryId=" + this.categoryId + ", label=" + this.label + ", filters=" + this.filters + ", isExpanded=" + this.isExpanded + ", isSelected=" + this.isSelected + ", value=" + this.value + ", title=" + this.title + ", type=" + this.type + ")";
    }
}
