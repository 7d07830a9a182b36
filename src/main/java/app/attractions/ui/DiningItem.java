/*
 * Stateless list item marker with one shared instance.
 */
package app.attractions.ui;

public final class DiningItem extends PoiListItem {
    public static final DiningItem INSTANCE = new DiningItem();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiningItem)) {
            return false;
        }
        DiningItem other = (DiningItem) o;
        // Any DiningItem equals any other, which matches the constant hash code, so separately
        // created instances still compare equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return -717380452;
    }

    @Override
    public final String toString() {
        return "DiningItem";
    }
}
