/*
 * Describes one filter by field name, display label, a VelvoVoType for its control kind and a list
 * of values, all four required non-null by the constructor. equals compares the strings and the
 * list with Intrinsics.areEqual and compares type by reference, which matches value equality for
 * VelvoVoType constants.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class PoiCategoryFilter {

    public final String fieldName;

    public final String label;

    public final VelvoVoType type;

    /**
     * Raw list of the selectable values; list equality makes their order matter in equals.
     */
    public final List values;

    public PoiCategoryFilter(String fieldName, String label, VelvoVoType velvoVoType, List values) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(velvoVoType, "type");
        Intrinsics.checkNotNullParameter(values, "values");
        this.fieldName = fieldName;
        this.label = label;
        this.type = velvoVoType;
        this.values = values;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiCategoryFilter)) {
            return false;
        }
        PoiCategoryFilter poiCategoryFilter = (PoiCategoryFilter) other;
        if (!Intrinsics.areEqual(this.fieldName, poiCategoryFilter.fieldName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, poiCategoryFilter.label)) {
            return false;
        }
        if (this.type != poiCategoryFilter.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.values, poiCategoryFilter.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fieldName, label, type and values in that order with 31 as multiplier; no null
        // guards are needed because the constructor rejected null for all four.
        return this.values.hashCode() + ((this.type.hashCode() + strings.HashUtils.hash(this.label, this.fieldName.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiCategoryFilter(fieldName=");
        sb.append(this.fieldName);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", values=");
        return strings.HashUtils.appendField(sb, this.values, ")");
    }
}
