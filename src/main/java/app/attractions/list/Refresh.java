package app.attractions.list;

/**
 * Data-free list action kept as one shared instance; all objects of the class compare equal, with
 * one fixed hash code and a fixed name.
 */
public final class Refresh extends AttractionsListAction {
    public static final Refresh instance = new Refresh();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Refresh)) {
            return false;
        }
        Refresh refresh = (Refresh) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -727661924;
    }

    @Override
    public String toString() {
        return "Refresh";
    }
}
