package app.explore;

import kotlin.jvm.internal.Intrinsics;
import map.MapElement;

/**
 * Explore action for tapping a map annotation, recording the element and whether the map was
 * already at maximum zoom.
 */
public final class SelectAnnotation extends ExploreAction {
    public final MapElement element;
    public final boolean isMaxZoomed;

    public SelectAnnotation(MapElement mapElement, boolean z) {
        Intrinsics.checkNotNullParameter(mapElement, "element");
        this.element = mapElement;
        this.isMaxZoomed = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectAnnotation)) {
            return false;
        }
        SelectAnnotation selectAnnotation = (SelectAnnotation) obj;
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
        // Standard 31-multiplier combination; must stay in step with equals, which compares both
        // fields.
        return Boolean.hashCode(this.isMaxZoomed) + (this.element.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SelectAnnotation(element=" + this.element + ", isMaxZoomed=" + this.isMaxZoomed + ")";
    }
}
