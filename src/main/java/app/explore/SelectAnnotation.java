/*
 * An explore action for selecting a map element, together with a flag for whether the map is at
 * maximum zoom. Equality and hashing cover both fields.
 */
package app.explore;

import kotlin.jvm.internal.Intrinsics;
import map.MapElement;

public final class SelectAnnotation extends ExploreAction {
    public final MapElement element;
    public final boolean isMaxZoomed;

    public SelectAnnotation(MapElement mapElement, boolean isMaxZoomed) {
        // A null element is rejected here, which lets hashCode call element.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(mapElement, "element");
        this.element = mapElement;
        this.isMaxZoomed = isMaxZoomed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectAnnotation)) {
            return false;
        }
        SelectAnnotation selectAnnotation = (SelectAnnotation) other;
        if (!Intrinsics.areEqual(this.element, selectAnnotation.element)) {
            return false;
        }
        if (this.isMaxZoomed != selectAnnotation.isMaxZoomed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The element hash times 31, plus Boolean.hashCode of the flag; that gives 1231 for true
        // and 1237 for false, so the same element with different zoom flags hashes differently.
        return Boolean.hashCode(this.isMaxZoomed) + (this.element.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SelectAnnotation(element=" + this.element + ", isMaxZoomed=" + this.isMaxZoomed + ")";
    }
}
