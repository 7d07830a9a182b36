/*
 * Immutable value for one category filter: field name, label, type, offered values, selected
 * values and category id. equals, hashCode and toString cover all six fields. The constructor
 * always starts selectedValues empty, so two models built from equal arguments compare equal.
 */
package velvovo;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

import app.poi2.VelvoVoType;

import t5.j_2;

public final class PoiCategoryFilterUiModel {
    public final int categoryId;
    public final String fieldName;
    public final String label;
    /**
     * Always the shared empty list; no constructor argument sets it.
     */
    public final List selectedValues;
    public final VelvoVoType type;
    public final List values;

    /**
     * fieldName, label and type are checked for null and throw at once; values is stored as passed
     * and may be null.
     */
    public PoiCategoryFilterUiModel(String fieldName, String label, VelvoVoType type, ArrayList values, int categoryId) {
        EmptyList emptyList = EmptyList.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.fieldName = fieldName;
        this.label = label;
        this.type = type;
        this.values = values;
        this.selectedValues = emptyList;
        this.categoryId = categoryId;
    }

    /**
     * Compares all six fields: type by reference, the others with null-aware equality.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiCategoryFilterUiModel)) {
            return false;
        }
        PoiCategoryFilterUiModel poiCategoryFilterUiModel = (PoiCategoryFilterUiModel) other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.fieldName, poiCategoryFilterUiModel.fieldName) && kotlin.jvm.internal.Intrinsics.areEqual(this.label, poiCategoryFilterUiModel.label) && this.type == poiCategoryFilterUiModel.type && kotlin.jvm.internal.Intrinsics.areEqual(this.values, poiCategoryFilterUiModel.values) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectedValues, poiCategoryFilterUiModel.selectedValues) && this.categoryId == poiCategoryFilterUiModel.categoryId) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines fields in the order fieldName, label, type, values, selectedValues, categoryId,
        // the same fields equals compares, so equal models get the same hash.
        return Integer.hashCode(this.categoryId) + j_2.b(this.selectedValues, j_2.b(this.values, (this.type.hashCode() + l_2.c(this.label, this.fieldName.hashCode() * 31, 31)) * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Lists all six fields in order, ending with categoryId and a closing parenthesis.
        StringBuilder builder = new StringBuilder("PoiCategoryFilterUiModel(fieldName=");
        builder.append(this.fieldName);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", values=");
        builder.append(this.values);
        builder.append(", selectedValues=");
        builder.append(this.selectedValues);
        builder.append(", categoryId=");
        return j_2.i(builder, this.categoryId, ")");
    }
}
