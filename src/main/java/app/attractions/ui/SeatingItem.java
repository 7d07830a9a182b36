/*
 * List item that carries one venue type for seating.
 */
package app.attractions.ui;

import kotlin.jvm.internal.Intrinsics;

import app.poi2.PoiVenueType;

public final class SeatingItem extends PoiListItem {
    public final PoiVenueType seating;

    public SeatingItem(PoiVenueType seating) {
        super();
        // A null seating throws here, so equals and hashCode can dereference the field without
        // further checks.
        Intrinsics.checkNotNullParameter(seating, "seating");
        this.seating = seating;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeatingItem)) {
            return false;
        }
        SeatingItem other = (SeatingItem) o;
        // Equality compares the two seating references with ==, and hashCode uses the same field,
        // so equal items always hash alike.
        return seating == other.seating;
    }

    @Override
    public final int hashCode() {
        return seating.hashCode();
    }

    @Override
    public final String toString() {
        return "SeatingItem(seating=" + seating + ")";
    }
}
