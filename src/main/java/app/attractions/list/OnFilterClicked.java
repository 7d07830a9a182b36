package app.attractions.list;

/**
 * Data-free list action kept as one shared instance. Every object of this class equals every other
 * and returns the same fixed hash code and name, so equality checks match identity.
 */
public final class OnFilterClicked extends AttractionsListAction {
    public static final OnFilterClicked instance = new OnFilterClicked();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFilterClicked)) {
            return false;
        }
        OnFilterClicked onFilterClicked = (OnFilterClicked) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 1519569073;
    }

    @Override
    public String toString() {
        return "OnFilterClicked";
    }
}
