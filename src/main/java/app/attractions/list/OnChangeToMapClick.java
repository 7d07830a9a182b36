/*
 * Data-free list action kept as one shared instance. Any two objects of this class compare equal
 * and share one fixed hash code and name string, so equality and identity checks agree.
 */
package app.attractions.list;

public final class OnChangeToMapClick extends AttractionsListAction {
    public static final OnChangeToMapClick instance = new OnChangeToMapClick();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnChangeToMapClick)) {
            return false;
        }
        OnChangeToMapClick onChangeToMapClick = (OnChangeToMapClick) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -1963796843;
    }

    @Override
    public String toString() {
        return "OnChangeToMapClick";
    }
}
